// Stand-in for GalleryFinal's FunctionConfig: the photos already chosen, which the result keeps. The
// count limit comes from openGalleryMuti (as in GalleryFinal); camera, edit, crop, rotate and preview
// belong to GalleryFinal's own screens, which Android's picker replaces.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FunctionConfig {

    final List<PhotoInfo> selected = new ArrayList<>();

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int maxSize) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selected) {
            if (selected != null) config.selected.addAll(selected);
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
