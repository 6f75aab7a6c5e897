/*
 * Shows video paths in a horizontal list with thumbnails and a trailing add tile, until 10 entries
 * are held. For each video path, bind tags the ImageView with the path and starts a LoadVideoPic
 * task. The task builds a 160×120 thumbnail of a frame off the main thread and stores it in a
 * cache shared by every task. On completion it sets the image only if the view's tag still
 * matches. Empty paths, non-video paths and failed frames show the error image. Delete and add
 * taps work through the holder's stored position and DataChangedListener.takePhoto.
 */
package com.melremex.mvm.adapter.publish.game;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.UtilsLog;
import com.melremex.mvm.utils.VideoUtils;

import java.util.List;

public class GameVideoHorizontalAdapter extends RecyclerView.Adapter<GameVideoHorizontalAdapter.PhotoViewHolder> {
    private List<String> videoLists;
    private DataChangedListener dataChangedListener;

    public GameVideoHorizontalAdapter(List<String> photoLists) {
        this.videoLists = photoLists;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_video_view, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.setPosition(position);
        // Clearing the tag first means a pending task for this recycled view's old path finds a
        // mismatch and skips. The add tile and the error cases keep the tag null.
        holder.imageView.setTag(R.id.image, null);
        if (position != videoLists.size()) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }
        if (videoLists.size() > 0 && videoLists.size() != position) {
            String path = videoLists.get(position);
            if (!TextUtils.isEmpty(path)) {
                // Only paths VideoUtils accepts as video get a thumbnail task; others show the
                // error image at once.
                boolean result = VideoUtils.isVideoFile(path);
                if (result) {
                    holder.imageView.setTag(R.id.image, path);
                    VideoLoadBean loadBean = new VideoLoadBean(holder.imageView, path, R.drawable.img_load_error);
                    // A new task per bind. It carries the ImageView it will fill when done, if
                    // the view is still bound to this path.
                    new LoadVideoPic().execute(loadBean);
                } else {
                    Glide.with(holder.itemView.getContext()).load(R.drawable.img_load_error).into(holder.imageView);
                }
            } else {
                Glide.with(holder.itemView.getContext()).load(R.drawable.img_load_error).into(holder.imageView);
            }
        } else if (videoLists.size() == position) {
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_pic_default_hor).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Same cap as the photo list: 10 paths means no add tile, while 4 paths give 5 items with
        // the add tile at index 4.
        return videoLists.size() == 10 ? videoLists.size() : videoLists.size() + 1;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private View delete;
        private int position;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            delete = itemView.findViewById(R.id.delete);
            delete.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    videoLists.remove(position);
                    // A full rebind re-tags every view, so a task started for a row whose path has
                    // shifted is dropped on completion.
                    notifyDataSetChanged();
                    break;
                case R.id.image:
                    // Only the add tile hides delete, so takePhoto fires for that tile alone.
                    if (delete.getVisibility() == View.GONE) {
                        if (dataChangedListener != null) {
                            dataChangedListener.takePhoto();
                        }
                    }
                    break;
            }
        }
    }


    public interface DataChangedListener {
        void takePhoto();

        void delete(int position);
    }

    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }


    private static class LoadVideoPic extends AsyncTask<VideoLoadBean, Void, VideoLoadBean> {
        /**
         * Static, so all tasks share one cache, created by the first task constructed. It is keyed
         * by path and sized in bytes through sizeOf.
         */
        private static LruCache<String, Bitmap> mCache;

        public LoadVideoPic() {
            if (mCache == null) {
                // The budget is a quarter of the JVM's free heap bytes at first use and never
                // changes afterwards. For example, 40 MB free gives 10 MB of thumbnails.
                int maxSize = (int) (Runtime.getRuntime().freeMemory() / 4);
                mCache = new LruCache<String, Bitmap>(maxSize) {
                    @Override
                    protected int sizeOf(String key, Bitmap value) {//返回大小数据
                        // Row bytes times height; for example, a 160×120 ARGB_8888 thumbnail
                        // counts 640 × 120 = 76,800 bytes.
                        return value.getRowBytes() * value.getHeight();
                    }
                };
            }
        }

        @Override
        protected VideoLoadBean doInBackground(VideoLoadBean... videoLoadBeans) {
            VideoLoadBean bean = videoLoadBeans[0];
            String path = bean.getUrl();
            // A cache hit skips frame extraction. The bean is returned either way, and
            // onPostExecute reads the cache again.
            Bitmap bitmap = mCache.get(path);
            if (bitmap == null) {
                // Paths starting with "http" go to the network loader; every other path is read as
                // a local file.
                if (path.startsWith("http")) {//网络
                    bitmap = VideoUtils.getNetVideoBitmap(path);
                } else {//本地
                    bitmap = VideoUtils.getLocalVideoBitmap(path);
                }
                if (bitmap != null) {
                    // Scales and center-crops the frame to 160×120, and OPTIONS_RECYCLE_INPUT
                    // frees the full-size frame so only the thumbnail stays in memory.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 160, 120, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    if (bitmap != null) {
                        mCache.put(path, bitmap);
                        UtilsLog.i("GameVideoCache", "mCache size : " + mCache.maxSize() + " video first pic : " + bitmap.getAllocationByteCount());
                    }
                }
            }
            return bean;
        }

        @Override
        protected void onPostExecute(VideoLoadBean bean) {
            // Runs on the main thread. A view rebound to another path or to the add tile carries a
            // different tag, so this stale result is dropped.
            if (!bean.getUrl().equals(bean.getImageView().getTag(R.id.image))) {
                return;
            }
            // Reads the cache, not the task's own bitmap, so an entry evicted in the meantime
            // leads to the error image.
            Bitmap bitmap = mCache.get(bean.getUrl());
            if (bitmap != null) {
                bean.getImageView().setImageBitmap(bitmap);
            } else {
                // A resource id of 0 or less means no fallback image is set.
                if (bean.getErrorResId() > 0) {
                    Glide.with(bean.getImageView().getContext()).load(bean.getErrorResId()).into(bean.getImageView());
                }
            }
        }


    }


    /**
     * Carries the target view, the path used as both cache key and tag, and the error image id
     * from bind to the task's completion.
     */
    private static class VideoLoadBean {

        private ImageView imageView;
        private String url;
        private int errorResId;

        public VideoLoadBean(ImageView imageView, String url, int errorResId) {
            this.imageView = imageView;
            this.url = url;
            this.errorResId = errorResId;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getErrorResId() {
            return errorResId;
        }

        public void setErrorResId(int errorResId) {
            this.errorResId = errorResId;
        }
    }


}
