/*
 * Stand-in for the line colour picker library's listener (uz.shift.colorpicker, not served by any
 * registry): told the colour that a tap selected.
 */
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
