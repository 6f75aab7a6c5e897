// Stand-in for GalleryFinal's CoreConfig: the screen the picker opens from and the FunctionConfig.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    final Context context;
    FunctionConfig functionConfig = new FunctionConfig();

    private CoreConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final CoreConfig config;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            // The image loader and theme are dropped here, whereas GalleryFinal's CoreConfig keeps
            // them for its own screens.
            config = new CoreConfig(context);
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
