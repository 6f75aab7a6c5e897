// Stand-in for GalleryFinal's ImageLoader: the app hands one to CoreConfig; Android's own picker, which
// the stand-in opens, draws its own thumbnails, so nothing is asked of it.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
