package com.dradevik.photo.stickers.mygallary;

import java.io.File;

/**
 * One picture of the media store as the gallery grid shows it.
 */
public class GalleryImage {
    /**
     * Only path and selected can be read back. No setter exists for selected, so it stays false.
     */
    private String index;
    private int id;
    private String path;
    private String mimeType;
    private String thumbnailPath;
    private long dateTaken;
    private String latitude;
    private String longitude;
    private boolean selected;

    public void setIndex(String index) {
        this.index = index;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The name of the file at the path, which the grid sorts by. */
    public String getName() {
        // The path must be set first, since new File(null) throws NullPointerException.
        return new File(path).getName();
    }
}
