/*
 * Classifies a file by its extension into a fixed set of web, image, font and media types.
 * fromExtension gets the extension through StringUtils. It then compares it case-insensitively
 * along a nested if/else chain and falls back to NONE. isImageExtension runs that result through
 * isImage.
 */
package app.model;

import app.util.StringUtils;

public enum FileType {
    NONE,
    HTML,
    JAVASCRIPT,
    CSS,
    IMAGE_GIF,
    IMAGE_PNG,
    IMAGE_JPEG,
    IMAGE_TIFF,
    IMAGE_SVG,
    FONT_TTF,
    MEDIA_MP3,
    MEDIA_MP4,
    MEDIA_3GP,
    MEDIA_WEBM,
    MEDIA_WAV;

    /**
     * Several spellings share one type: "jpg" and "jpeg" give IMAGE_JPEG, and "html", "htm" and
     * "xhtml" give HTML. Only "tif" gives IMAGE_TIFF. Example: an extension read as "JPEG" gives
     * IMAGE_JPEG, and an unlisted one gives NONE.
     */
    public static FileType fromExtension(String extension) {
        FileType result = NONE;
        String target = StringUtils.getFileExtension(extension);
        if (target.equalsIgnoreCase("png")) {
            result = IMAGE_PNG;
        } else if (!target.equalsIgnoreCase("jpg") && !target.equalsIgnoreCase("jpeg")) {
            if (target.equalsIgnoreCase("svg")) {
                result = IMAGE_SVG;
            } else if (target.equalsIgnoreCase("gif")) {
                result = IMAGE_GIF;
            } else if (target.equalsIgnoreCase("css")) {
                result = CSS;
            } else if (target.equalsIgnoreCase("js")) {
                result = JAVASCRIPT;
            } else if (!target.equalsIgnoreCase("html") && !target.equalsIgnoreCase("htm") && !target.equalsIgnoreCase("xhtml")) {
                if (target.equalsIgnoreCase("tif")) {
                    result = IMAGE_TIFF;
                } else if (target.equalsIgnoreCase("ttf")) {
                    result = FONT_TTF;
                } else if (target.equalsIgnoreCase("mp3")) {
                    result = MEDIA_MP3;
                } else if (target.equalsIgnoreCase("mp4")) {
                    result = MEDIA_MP4;
                } else if (target.equalsIgnoreCase("3gp")) {
                    result = MEDIA_3GP;
                } else if (target.equalsIgnoreCase("webm")) {
                    result = MEDIA_WEBM;
                } else if (target.equalsIgnoreCase("wav")) {
                    result = MEDIA_WAV;
                }
            } else {
                result = HTML;
            }
        } else {
            result = IMAGE_JPEG;
        }
        return result;
    }

    public static boolean isImageExtension(String extension) {
        return isImage(fromExtension(extension));
    }

    /**
     * True for the five image types only; NONE, CSS, fonts and media give false.
     */
    public static boolean isImage(FileType type) {
        return (type == IMAGE_PNG) || (type == IMAGE_JPEG) || (type == IMAGE_TIFF) || (type == IMAGE_SVG) || (type == IMAGE_GIF);
    }
}
