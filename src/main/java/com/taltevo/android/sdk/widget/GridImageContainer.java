/*
 * Lays out attachment thumbnails in a four-column grid of square tiles, ending with an add tile
 * that comes from a placeholder entry stored under a random key. The caller passes in a live
 * ordered map with setImageMap. reLayoutItem runs on a size change or on notifyImageChanged,
 * rebuilds the child views from that map, and adds or drops the placeholder against mLimit. Each
 * attachment's tile is cached in mkeeperMap. Its bitmap is decoded on the app thread pool and
 * applied in onFutureDone, which loads the content URL over the network when no bitmap was
 * produced.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.gallery.util.VideoUtil;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.taltevo.customsp.rest.forum.PostContentType;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class GridImageContainer extends FrameLayout implements FutureListener<GridImageContainer.Keeper> {

    /**
     * Owned by the caller and changed in place: the placeholder is put into and removed from it,
     * and delete clicks remove entries, so the caller sees every change.
     */
    private LinkedHashMap<Integer, AttachmentDTO> mMediaMap;
    private OnImageKeeperChanged mKeeperChangedListener;
    private OnDeleteImage mDeleteImageListener;
    /**
     * Caches built tiles per attachment so rebuilds reuse views and bitmaps instead of inflating
     * again; entries leave only on a delete click or in finalize.
     */
    private HashMap<AttachmentDTO, GridImageContainer.Keeper> mkeeperMap = new HashMap<>();
    public final static int COLUMN_NUM = 4;
    private int mPickerType = 0;//0:照片 1:相机
    private VideoUtil mVideoUtil;
    //辅助键值，用来标志辅助view（添加按钮）
    private int KEY_HELPER = UUID.randomUUID().hashCode();
    //控制添加图片view的enable状态
    private boolean addImageEnable = true;
    // 媒体列表的大小上限
    private int mLimit = 9;

    public interface OnImageKeeperChanged {
        void onImageKeeperChanged();
        void onImageKeeperAddClicked();
    }

    public interface OnDeleteImage {
        void onDeleteImageListener(AttachmentDTO attachmentDTO);
    }


    public void setMediaLimit(int mLimit) {
        this.mLimit = mLimit;
    }

    public int getMediaLimit() {
        return mLimit;
    }

    public GridImageContainer(Context context) {
        super(context);
        init(context);
    }


    public GridImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * None of the overloads lays out the grid; call notifyImageChanged afterwards. Overloads that
     * omit the limit or delete listener keep the values set earlier.
     */
    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> dto, OnImageKeeperChanged listener) {
        this.mMediaMap = dto;
        this.mKeeperChangedListener = listener;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> dto, OnImageKeeperChanged listener, int limit) {
        this.mMediaMap = dto;
        this.mKeeperChangedListener = listener;
        this.mLimit = limit;
    }

    public void setImageMap(LinkedHashMap<Integer, AttachmentDTO> dto,
                            OnImageKeeperChanged listener, int limit, OnDeleteImage deleteImageListener) {
        this.mMediaMap = dto;
        this.mKeeperChangedListener = listener;
        this.mLimit = limit;
        this.mDeleteImageListener = deleteImageListener;
    }

    public void setAddImageEnable(boolean enable) {
        this.addImageEnable = enable;
    }

    /**
     * Removing and then putting again moves the placeholder to the end of the insertion-ordered
     * map, so the add tile follows all real items. When adding is disabled, it is only removed.
     */
    public void addHelper() {
        if (mMediaMap.containsKey(KEY_HELPER)) {
            mMediaMap.remove(KEY_HELPER);
        }
        if (!addImageEnable)
            return;

        AttachmentDTO attachmentDTO = new AttachmentDTO();
        // The TEXT content type is what marks the add tile elsewhere: its delete icon is hidden,
        // it gets a picker icon, and its click asks the listener to add.
        attachmentDTO.setContentType(PostContentType.TEXT.getCode());
        mMediaMap.put(KEY_HELPER, attachmentDTO);
    }

    public void deleteHelper(boolean ifNotity) {
        if (mMediaMap != null)
            if (mMediaMap.containsKey(KEY_HELPER)) {
                mMediaMap.remove(KEY_HELPER);
            }
        if (ifNotity && mKeeperChangedListener != null)
            mKeeperChangedListener.onImageKeeperChanged();
    }

    /**
     * Counts only real attachments; a null map gives 0.
     */
    public int getRealMapSize() {
        int size = 0;
        if (mMediaMap != null) {
            if (mMediaMap.containsKey(KEY_HELPER))
                size = mMediaMap.size() - 1;
            else
                size = mMediaMap.size();
        }
        return size;
    }

    /**
     * Strips the placeholder as a side effect and returns the same map object, so the add tile is
     * gone until the next rebuild.
     */
    public LinkedHashMap<Integer, AttachmentDTO> getRealImageMap() {
        if (mMediaMap != null)
            if (mMediaMap.containsKey(KEY_HELPER))
                mMediaMap.remove(KEY_HELPER);
        return mMediaMap;
    }

    private void init(Context context) {
        mVideoUtil = new VideoUtil(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Tile size is derived from getWidth, so tiles are rebuilt only when the bounds change.
        if (changed) {
            reLayoutItem();
        }
    }

    public void setPickerType(int type) {
        this.mPickerType = type;
    }



    public void notifyImageChanged() {
        reLayoutItem();
    }

    class Keeper {
        public Bitmap bitmap;
        public ViewGroup viewGroup;
        public AttachmentDTO attach;

    }

    /**
     * 长时间处于显示状态的view需要尽量创建view避免findViewById
     */
    private Keeper getKeeper(Map.Entry<Integer, AttachmentDTO> entry) {

        AttachmentDTO dto = entry.getValue();
        if (mkeeperMap.containsKey(dto)) {
            return mkeeperMap.get(dto);
        }

        final Keeper keeper = new Keeper();
        keeper.attach = dto;
        keeper.viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.grid_image_keeper_item, null);

        ImageView delView = keeper.viewGroup.findViewById(R.id.del);
        delView.setOnClickListener(v -> {
            // Removal uses the captured key and attachment, so a tile reused across rebuilds still
            // deletes its own entry.
            mMediaMap.remove(entry.getKey());
            mkeeperMap.remove(dto);
            removeView(keeper.viewGroup);

            if (null != mKeeperChangedListener) {
                mKeeperChangedListener.onImageKeeperChanged();
            }

            if (null != mDeleteImageListener) {
                mDeleteImageListener.onDeleteImageListener(entry.getValue());
            }

            // The bitmap is recycled after the listeners run, once its view is already detached.
            if (keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                keeper.bitmap.recycle();
                keeper.bitmap = null;
            }

            notifyListener(entry.getKey(), entry.getValue());

            reLayoutItem();
        });

        if (dto.getContentType().equals(PostContentType.TEXT.getCode())) {
            delView.setVisibility(View.GONE);
        }

        // The keeper is cached and returned before this task finishes, so the first layout shows a
        // tile without an image until onFutureDone fills it in.
        TaltevoApp.getThreadPool().submit(cxt -> {
            // URLs with this prefix get no bitmap, which makes onFutureDone load the URL through
            // the network view instead.
            if (dto.getContentUrl() != null && dto.getContentUrl().startsWith(StringFog.decrypt("MgEbPFNBdQ=="))) {

            } else if (dto.getContentType().equals(PostContentType.TEXT.getCode())) {
                //辅助图片
                if (mPickerType == 1) {
                    keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagepicker_add_cam_btn_normal);
                } else {
                    keeper.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.imagepicker_add_pic_btn_normal);
                }
            } else if(dto.getContentType().equals(PostContentType.VIDEO.getCode())){
                // Any other non-TEXT type falls through to decoding a local image thumbnail from
                // the content URI.
                keeper.bitmap = mVideoUtil.getVideoThumbnail(dto.getContentUri());
            } else {
                //本地图片
                keeper.bitmap = ImageUtils.decodeThumbnail(dto.getContentUri(), 200);

            }

            return keeper;
        }, GridImageContainer.this, true);

        mkeeperMap.put(dto, keeper);

        return keeper;
    }

    /**
     * 绑定图片
     * 名字过期。起名reLayout会好一点
     */
    private void reLayoutItem() {

        // Every child is removed and re-added in map order, so the view order always matches the
        // map.
        removeAllViews();
        int size = getRealMapSize();
        // With no real items, nothing is shown, not even the add tile.
        if (size == 0) {
            return;
        }

        // With limit 9 and 3 images, the placeholder is added and 4 tiles appear; with 9 images it
        // is removed and only the 9 images appear.
        if (getRealMapSize() >= mLimit) {
            deleteHelper(false);
        } else {
            addHelper();
        }

        int index = 0;
        for (Map.Entry<Integer, AttachmentDTO> entry : mMediaMap.entrySet()) {
            // index is incremented after use, so index - 1 is the same position that addView
            // receives.
            addView(getKeeper(entry).viewGroup, index++, getLayoutParams(index - 1));
        }
    }


    /**
     * 给定index,返回layoutParams
     *
     * @param index 下标
     */
    private FrameLayout.LayoutParams getLayoutParams(int index) {
        // With a width of 800, tiles are 200 square; index 5 gets left margin (5 % 4) * 200 = 200
        // and top margin (5 / 4) * 200 = 200, so it sits in row 2, column 2.
        int columnSize = getWidth() / COLUMN_NUM;
        LayoutParams params = new LayoutParams(columnSize, columnSize);
        params.setMargins((index % 4) * columnSize, (index / 4) * columnSize, 0, 0);

        return params;
    }


    private void notifyListener(Integer id, AttachmentDTO dto) {
    }

    @Override
    public void onFutureDone(Future<Keeper> future) {
        Keeper keeper = future.get();

        ImageView imageView = keeper.viewGroup.findViewById(R.id.preview1);
        NetworkImageView networkImageView = keeper.viewGroup.findViewById(R.id.preview2);
        // A null bitmap means nothing was decoded, so the network view takes over and loads the
        // attachment's URL.
        if (keeper.bitmap != null) {
            imageView.setImageBitmap(keeper.bitmap);
            imageView.setVisibility(VISIBLE);
            networkImageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(GONE);
            networkImageView.setVisibility(VISIBLE);

            networkImageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the request runs once, when the view first
                    // draws and has its size.
                    networkImageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    RequestManager.applyPortrait(networkImageView, keeper.attach.getContentUrl());
                    return true;
                }
            });
        }

        if (keeper.attach.getContentType().equals(PostContentType.TEXT.getCode())) {
            //已达上限时隐藏添加按钮
            if (getRealMapSize() >= mLimit) {
                imageView.setVisibility(GONE);
                networkImageView.setVisibility(GONE);
            }

            imageView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (mKeeperChangedListener != null)
                        mKeeperChangedListener.onImageKeeperAddClicked();
                }
            });
        }

        // Forces a new layout pass so the swapped visibility of the two preview views takes
        // effect.
        requestLayout();
    }

    @Override
    protected void finalize() throws Throwable {
        // Detaches all tiles and recycles every cached bitmap that is not already recycled, then
        // empties the cache.
        removeAllViews();

        Collection<Keeper> values = mkeeperMap.values();
        for (Keeper keeper : values) {
            if (keeper.bitmap != null && !keeper.bitmap.isRecycled()) {
                keeper.bitmap.recycle();
                keeper.bitmap = null;
            }
        }
        mkeeperMap.clear();

        super.finalize();

    }

}
