package com.taltevo.android.vendor.modual.task.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.GridImageContainer;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.zlcamera.ZlCameraActivity;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.RegexUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.taltevo.customsp.rest.forum.PostContentType;
import com.taltevo.rest.issues.IssueImageValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateTaskPicUploadView extends BaseCreateTaskView implements GridImageContainer.OnImageKeeperChanged, PermissionUtils.PermissionListener {

    private static final int ATTACH_CAMERA = 0;
    private static final int ATTACH_ALBUM = 1;

    private View mRoot;
    private View mMediaTypeChooserView; //图片选择处
    private TextView mCountLimitHint;
    private TextView mTvTitle;
    private GridImageContainer mImageKeeperView;
    private BottomDialog mMediaBottomDialog;
    private BottomDialog mPicBottomDialog;

    private int mAttachmentNumLimit = 9;
    private String currentPicturePath;
    private boolean isRequestingPermission;
    private AttachMediaChoosenListener mAttachMediaChoosenListener = new AttachMediaChoosenListener();
    private LinkedHashMap<Integer, AttachmentDTO> imageMap = new LinkedHashMap<>();
    private int mLimitPerSize = 5 * 1024 * 1024;

    public CreateTaskPicUploadView(Fragment fragment, ViewGroup parentView) {
        super(fragment, parentView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageDeleteEvent(DeleteImageEvent event) {
        if (event == null) {
            return;
        }
        ArrayList<Image> images = event.getImages();

        //防止images是null
        if (event.getImages() == null) {
            images = new ArrayList<>();
        }

        LinkedHashMap<Integer, AttachmentDTO> attachmentMap = mImageKeeperView.getRealImageMap();

        int size = images.size();
        attachmentMap.clear();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Image image = images.get(i);
                if (image != null) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                    attachmentMap.put(i, attachmentDTO);
                }
            }

            imageMap = attachmentMap;
        } else {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }

        mImageKeeperView.notifyImageChanged();
        updateLimitHint();
        refreshImageClick();
    }


    @Override
    public View createView() {
        mRoot = LayoutInflater.from(getContext()).inflate(R.layout.task_create_component_input_media, mParent, false);
        mCountLimitHint = mRoot.findViewById(R.id.tv_count_limit);
        mTvTitle = mRoot.findViewById(R.id.tv_title);
        mMediaTypeChooserView = mRoot.findViewById(R.id.media_type_chooser);
        mMediaTypeChooserView.setLayoutParams(getDefaultLayoutParams());
        mTvTitle.setText(R.string.image_upload);

        mImageKeeperView = (GridImageContainer) mRoot.findViewById(R.id.image_showcase);
        mImageKeeperView.setImageMap(imageMap, this);
        updateLimitHint();

        initListeners();
        return mRoot;
    }

    public void setImageValues(List<IssueImageValue> imageValues) {
        if (imageValues != null) {
            ArrayList<Image> images = new ArrayList<>();

            for (IssueImageValue value : imageValues) {
                Image image = new Image();
                image.fileName = value.getImageName();
                image.uri = value.getUri();
                image.urlPath = value.getUrl();
                images.add(image);
            }
            addImages(images);
        }

        updateLimitHint();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    private void initListeners() {
        mMediaTypeChooserView.setOnClickListener(mMildClickListener);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (mRoot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) mRoot.getLayoutParams();
        }
        int leftAndRightMargin = 0;
        if (layoutParams != null) {
            leftAndRightMargin = layoutParams.leftMargin + layoutParams.rightMargin;
        }

        int displayWidth = DensityUtils.displayWidth(getContext())
                - leftAndRightMargin
                - mRoot.getPaddingLeft()
                - mRoot.getPaddingRight()
                - StaticUtils.dpToPixel(4) * 3;

        int single = displayWidth / 4;
        return new LinearLayout.LayoutParams(single, single);
    }

    @Override
    public void onImageKeeperChanged() {
        updateLimitHint();
        refreshImageClick();

        if (getImageCount() == 0) {
            mMediaTypeChooserView.setVisibility(View.VISIBLE);
            mImageKeeperView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageKeeperAddClicked() {
        if (mPicBottomDialog == null) {
            ArrayList<BottomDialogItem> menuItems = new ArrayList<>();
            menuItems.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
            menuItems.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
            mPicBottomDialog = new BottomDialog(getContext(), menuItems, mAttachMediaChoosenListener);
        }

        mPicBottomDialog.show();
    }

    private int getImageCount() {
        if (mImageKeeperView == null)
            return 0;
        return mImageKeeperView.getRealMapSize();
    }

    public void onCameraResult() {
        ArrayList<Image> imageList = new ArrayList<>();
        imageList.add(new Image(currentPicturePath));
        addImages(imageList);

        updateLimitHint();
    }

    public void onAlbumResult(Intent data) {
        if (data == null)
            return;

        ArrayList<Image> list = data.getParcelableArrayListExtra(StringFog.decrypt(""));
        addImages(list);

        updateLimitHint();
    }

    private void addImages(ArrayList<Image> imageList) {
        if (imageList == null || imageList.size() == 0)
            return;

        for (int i = 0; i < imageList.size(); i++) {
            Image image = imageList.get(i);
            if (image != null) {
                int key = UUID.randomUUID().hashCode();
                if (!imageMap.containsKey(key)) {
                    AttachmentDTO attachmentDTO = getAttachmentDTO(image);
                    imageMap.put(key, attachmentDTO);
                }
            }
        }

        mImageKeeperView.setVisibility(View.VISIBLE);
        mImageKeeperView.notifyImageChanged();
        mMediaTypeChooserView.setVisibility(View.GONE);
        refreshImageClick();
    }

    public void refreshImageClick() {
        ArrayList<AttachmentDTO> images = getAttachments();
        if (images != null && images.size() > 0) {
            int size = images.size();
            for (int i = 0; i < size; i++) {
                View view = mImageKeeperView.getChildAt(i);
                int position = i;
                view.findViewById(R.id.preview).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // 点击进入图片预览
                            ArrayList<AttachmentDTO> attachments = getAttachments();
                            int size = attachments.size();

                            ArrayList<Image> images = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                AttachmentDTO attachment = attachments.get(i);

                                String uri = attachment.getContentUri();
                                String urlPath = attachment.getContentUrl();
                                String fileName = attachment.getFileName();
                                Image image = new Image();
                                image.fileName = fileName;
                                image.uri = uri;
                                image.needCompress = AttachmentUtils.isNeedCompress(attachment);
                                if (!TextUtils.isEmpty(urlPath)) {
                                    image.urlPath = urlPath;
                                    images.add(image);
                                } else if (!TextUtils.isEmpty(uri)) {
                                    image.urlPath = uri;
                                    images.add(image);
                                }
                            }
                            ImageViewerActivity.activeActivity(view.getContext(), images, position, 2);
                        }
                        return true;
                    }
                });

            }
        }
    }

    public List<IssueImageValue> getInput() {
        List<IssueImageValue> images = new ArrayList<>();
        List<AttachmentDTO> attachments = getAttachments();
        if (CollectionUtils.isNotEmpty(attachments)) {
            for (AttachmentDTO attachmentDTO : attachments) {
                IssueImageValue imageValue = new IssueImageValue();
                imageValue.setUri(attachmentDTO.getContentUri());
                imageValue.setImageName(attachmentDTO.getFileName());
                images.add(imageValue);
            }
        }
        return images;
    }

    public ArrayList<AttachmentDTO> getAttachments() {
        imageMap = mImageKeeperView.getRealImageMap();
        ArrayList<AttachmentDTO> attachments = new ArrayList<>(imageMap.values());
        return attachments;
    }

    private AttachmentDTO getAttachmentDTO(Image image) {
        AttachmentDTO attachmentDTO = new AttachmentDTO();
        if (image != null) {
            String urlPath = image.urlPath;
            boolean isURL = RegexUtils.isURL(urlPath);
            String filePath = image.fileName;
            if (isURL) {
                attachmentDTO.setContentUrl(urlPath);
                // 因为启动查看大图时，只传递AttachmentDTO列表，因此这里把contentUri赋值上
                attachmentDTO.setContentUri(image.uri);
            } else {
                attachmentDTO.setContentUri(urlPath);
            }
            attachmentDTO.setFileName(filePath);
            AttachmentUtils.setNeedCompress(attachmentDTO, image.needCompress);
        }
        attachmentDTO.setContentType(PostContentType.IMAGE.getCode());
        return attachmentDTO;
    }

    private void updateLimitHint() {
        int imageCount = mImageKeeperView.getRealMapSize();
        mCountLimitHint.setText(getContext().getString(R.string.form_count_limit, imageCount, mAttachmentNumLimit));
    }

    public boolean isRequestingPermission() {
        return isRequestingPermission;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        isRequestingPermission = false;
        int size = getImageCount();
        switch (requestCode) {
            case 2:
                if (size < mAttachmentNumLimit) {
                    Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                    intent.putExtra(StringFog.decrypt(""), mAttachmentNumLimit - size);
                    if (getContext() != null) {
                        startActivityForResult(intent, ATTACH_ALBUM);
                    }
                } else {
                    ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
            case 4:
                if (size < mAttachmentNumLimit) {
                    currentPicturePath = FileManager.createImagePath(getContext());

                    try {
                        if (getContext() != null) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), ZlCameraActivity.class);

                            Bundle bundle = new Bundle();
                            bundle.putString(StringFog.decrypt(""), currentPicturePath);
                            intent.putExtras(bundle);

                            startActivityForResult(intent, ATTACH_CAMERA);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        if (getContext() != null) {
                            ToastManager.show(getContext(), R.string.no_camera_apps);
                        }
                    }
                } else {
                    ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                }
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        isRequestingPermission = false;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            int id = view.getId();
            if (id == R.id.media_type_chooser) {
                mTvTitle.requestFocus();
                if (mMediaBottomDialog == null) {
                    ArrayList<BottomDialogItem> menuItems = new ArrayList<>();
                    menuItems.add(new BottomDialogItem(ATTACH_ALBUM, R.string.picture_album));
                    menuItems.add(new BottomDialogItem(ATTACH_CAMERA, R.string.picture_camera));
                    mMediaBottomDialog = new BottomDialog(getContext(), menuItems, mAttachMediaChoosenListener);
                }
                mMediaBottomDialog.show();
            }
        }
    };

    private class AttachMediaChoosenListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            int size = getImageCount();
            switch (item.id) {
                case ATTACH_ALBUM:
                    if (!PermissionUtils.hasPermissionForStorage(getContext())) {
                        if (getActivity() != null) {
                            isRequestingPermission = true;
                            PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_STORAGE, 2);
                        } else if (getFragment() != null) {
                            isRequestingPermission = true;
                            PermissionUtils.requestPermissions(getFragment(), PermissionUtils.PERMISSION_STORAGE, new int[]{2}, 2, null);
                        }
                        return;
                    }

                    if (size < mAttachmentNumLimit) {
                        Intent intent = new Intent(getContext(), ImageChooserActivity.class);
                        intent.putExtra(StringFog.decrypt(""), mAttachmentNumLimit - size);
                        intent.putExtra(StringFog.decrypt(""), mLimitPerSize);
                        if (getContext() != null) {
                            startActivityForResult(intent, ATTACH_ALBUM);
                        }
                    } else {
                        ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
                case ATTACH_CAMERA:
                    if (!PermissionUtils.hasPermissionForCamera(getContext())) {
                        if (getActivity() != null) {
                            isRequestingPermission = true;
                            PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_CAMERA, 4);
                        } else if (getFragment() != null) {
                            isRequestingPermission = true;
                            PermissionUtils.requestPermissions(getFragment(), PermissionUtils.PERMISSION_CAMERA, new int[]{4}, 4, null);
                        }
                        return;
                    }

                    if (size < mAttachmentNumLimit) {
                        currentPicturePath = FileManager.createImagePath(getContext());

                        try {
                            if (getContext() != null) {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), ZlCameraActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putString(StringFog.decrypt(""), currentPicturePath);
                                intent.putExtras(bundle);

                                startActivityForResult(intent, ATTACH_CAMERA);
                            }

                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            ToastManager.show(getContext(), R.string.no_camera_apps);
                        }
                    } else {
                        ToastManager.showToastShort(getContext(), getContext().getString(R.string.forum_attach_picture_num, mAttachmentNumLimit));
                    }
                    break;
            }
        }
    }
}
