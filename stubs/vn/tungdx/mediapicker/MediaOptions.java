// Stand-in for MediaPicker's MediaOptions: what to pick (videos) and whether more than one.
package vn.tungdx.mediapicker;

/**
 * In this stub the options hold just two flags, false until the Builder sets them.
 */
public class MediaOptions {

    final boolean video;
    final boolean multiple;

    private MediaOptions(boolean video, boolean multiple) {
        this.video = video;
        this.multiple = multiple;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public static class Builder {
        private boolean video;
        private boolean multiple;

        public Builder selectVideo() {
            video = true;
            return this;
        }

        public Builder canSelectMultiVideo(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(video, multiple);
        }
    }
}
