package com.taltevo.android.vendor.modual.task.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.rest.org.FindArchivesContactRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog;
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback;
import com.taltevo.android.sdk.widget.expand.ExpandableLayout;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.event.CreateTaskEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.rest.CreateIssueRequest;
import com.taltevo.android.vendor.modual.task.rest.GetIssueByIdRequest;
import com.taltevo.android.vendor.modual.task.rest.UpdateIssueRequest;
import com.taltevo.android.vendor.modual.task.view.CreateTaskFileUploadView;
import com.taltevo.android.vendor.modual.task.view.CreateTaskPicUploadView;
import com.taltevo.android.vendor.modual.task.view.CreateTaskSetReminderView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.forum.AttachmentDTO;
import com.taltevo.officeauto.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;
import com.taltevo.rest.issues.CreateIssueCommand;
import com.taltevo.rest.issues.CreateIssueRestResponse;
import com.taltevo.rest.issues.GetIssueByIdCommand;
import com.taltevo.rest.issues.GetIssueByIdRestResponse;
import com.taltevo.rest.issues.IssueDTO;
import com.taltevo.rest.issues.IssueFileValue;
import com.taltevo.rest.issues.IssueImageValue;
import com.taltevo.rest.issues.IssueRemindDTO;
import com.taltevo.rest.issues.UpdateIssueCommand;
import com.taltevo.rest.issues.UpdateIssueRestResponse;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;
import com.taltevo.rest.organization_v6.ContactInfoDTO;
import com.taltevo.rest.user.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Create task fragment
 */
public class CreateTaskFragment extends BasePanelFullFragment implements RestCallback, PermissionUtils.PermissionListener, UploadRestCallback {
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_ALBUM = 1;
    public static final int REQUEST_CODE_DOC = 2;
    public static final int REQUEST_CODE_CHOOSE_PROCESS = 3;
    public static final int REQUEST_CODE_CHOOSE_COPY = 4;
    public static final int REQUEST_CODE_CHOOSE_SUPERVISOR = 5;

    private static final String TIME_PATTERN = StringFog.decrypt("");
    private static final String KEY_ORGANIZATION_ID = StringFog.decrypt("");
    private static final String KEY_TASK_ID = StringFog.decrypt("");
    private static final String KEY_PARENT_ID = StringFog.decrypt("");
    private static final String KEY_MODULE_ID = StringFog.decrypt("");
    private static final String KEY_MODULE_TYPE = StringFog.decrypt("");

    private static final int REST_ID_GET_TASK = 0x1;
    private static final int REST_ID_CREATE_TASK = 0x2;
    private static final int REST_ID_UPDATE_TASK = 0x3;
    private static final int REST_FIND_ARCHIVES_CONTACT = 0x4;

    public static BasePanelFullFragment.Builder createTask(Long organizationId, Long moduleId, String moduleType) {
        Bundle bundle = new Bundle();
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            bundle.putLong(KEY_MODULE_ID, moduleId);
        }
        if (moduleType != null) {
            bundle.putString(KEY_MODULE_TYPE, moduleType);
        }

        return new BasePanelFullFragment.Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateTaskFragment.class.getName());
    }

    public static BasePanelFullFragment.Builder createSubTask(Long parentId, Long organizationId, Long moduleId, String moduleType) {
        Bundle bundle = new Bundle();
        if (parentId != null) {
            bundle.putLong(KEY_PARENT_ID, parentId);
        }
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }
        if (moduleId != null) {
            bundle.putLong(KEY_MODULE_ID, moduleId);
        }
        if (moduleType != null) {
            bundle.putString(KEY_MODULE_TYPE, moduleType);
        }
        return new BasePanelFullFragment.Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateTaskFragment.class.getName());
    }

    public static BasePanelFullFragment.Builder editTask(Long taskId, Long organizationId) {
        Bundle bundle = new Bundle();
        if (taskId != null) {
            bundle.putLong(KEY_TASK_ID, taskId);
        }
        if (organizationId != null) {
            bundle.putLong(KEY_ORGANIZATION_ID, organizationId);
        }

        return new BasePanelFullFragment.Builder()
                .setPanelArguments(bundle)
                .setPanelClassName(CreateTaskFragment.class.getName());
    }

    private FrameLayout layoutRoot;
    private EditText editTitle;
    private EditText editContent;
    private TextView tvContentLeftCount;
    private TextView tvProcess;
    private View layoutMore;
    private ExpandableLayout layoutExpandable;
    private TextView tvTaskDeadline;
    private TextView tvTaskCopy;
    private TextView tvTaskSupervisor;
    private TextView tvTaskLabel;
    private CreateTaskPicUploadView picUploadView;
    private CreateTaskFileUploadView fileUploadView;
    private CreateTaskSetReminderView setReminderView;
    private View layoutRunningHolder;
    private SubmitMaterialButton buttonSubmit;
    private UiProgress uiProgress;

    private ArrayList<AttachmentDTO> attachmentDTOS = new ArrayList<>();
    private int uploadCount;
    private long organizationId;
    private long taskId;
    //不为0时表示创建子任务
    private long parentId;
    //是否编辑任务
    private boolean isEditTask;
    //流程用户
    private GeneralTaskUserDTO processUser;
    private Long deadline;
    //抄送人
    private List<GeneralTaskUserDTO> copyUsers;
    //关注人
    private List<GeneralTaskUserDTO> supervisors;
    //标签
    private List<String> tags;
    private IssueDTO issueDTO;
    private long moduleId;
    private String moduleType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseData();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_create_task_layout;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        String title;
        if(isEditTask){
            title = getString(R.string.edit_task);
        } else if(parentId != 0) {
            title = getString(R.string.create_child_task);
        } else {
            title = getString(R.string.create_task);
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_task_create_done, null);
        buttonSubmit = view.findViewById(R.id.btn_done);
        buttonSubmit.updateState(0);
        return new PanelTitleView.Builder(getActivity())
                .setTitle(title)
                .setNavigatorType(1)
                .addMenuItem(view, new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        hideSoftKeyBoard();
                        if (checkVail()) {
                            if (hasUploadMedia()) {
                                uploadMedia();
                            } else {
                                submit();
                            }
                        }
                    }
                })
                .createTitleView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                if(picUploadView != null){
                    picUploadView.onCameraResult();
                }
                return;
            } else if (requestCode == REQUEST_CODE_ALBUM) {
                if(picUploadView != null){
                    picUploadView.onAlbumResult(data);
                }
                return;
            } else if (requestCode == REQUEST_CODE_DOC) {
                if(fileUploadView != null){
                    fileUploadView.onActivityResult(data);
                }
                return;
            } else if(requestCode == REQUEST_CODE_CHOOSE_PROCESS){
                if(ListUtils.selectedStaticList != null && !ListUtils.selectedStaticList.isEmpty()){
                    OAContactsSelected oaContactsSelected = ListUtils.selectedStaticList.get(0);
                    if(oaContactsSelected != null){
                        processUser = new GeneralTaskUserDTO();
                        processUser.setUserName(oaContactsSelected.getDetailDTO().getName());
                        processUser.setUserId(oaContactsSelected.getDetailDTO().getTargetId());
                        processUser.setDetailId(oaContactsSelected.getDetailDTO().getDetailId());
                        processUser.setQuitFlag(TrueOrFalseFlag.FALSE.getCode());
                    }
                }
                updateProcessUser();
                return;
            } else if(requestCode == REQUEST_CODE_CHOOSE_COPY){
                if(copyUsers == null){
                    copyUsers = new ArrayList<>();
                }
                copyUsers.clear();
                List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
                if(selectedStaticList != null && !selectedStaticList.isEmpty()){
                    for(OAContactsSelected oaContactsSelected:selectedStaticList){
                        if(oaContactsSelected.getDetailDTO() == null){
                            continue;
                        }
                        GeneralTaskUserDTO copyUser = new GeneralTaskUserDTO();
                        copyUser.setUserName(oaContactsSelected.getDetailDTO().getName());
                        copyUser.setUserId(oaContactsSelected.getDetailDTO().getTargetId());
                        copyUser.setDetailId(oaContactsSelected.getDetailDTO().getDetailId());
                        copyUser.setQuitFlag(TrueOrFalseFlag.FALSE.getCode());
                        copyUsers.add(copyUser);
                    }
                }
                tvTaskCopy.setText(getSelectedUserListText(copyUsers));
                return;
            } else if(requestCode == REQUEST_CODE_CHOOSE_SUPERVISOR){
                if(supervisors == null){
                    supervisors = new ArrayList<>();
                }
                supervisors.clear();
                List<OAContactsSelected> selectedStaticList = ListUtils.selectedStaticList;
                if(selectedStaticList != null && !selectedStaticList.isEmpty()){
                    for(OAContactsSelected oaContactsSelected:selectedStaticList){
                        if(oaContactsSelected.getDetailDTO() == null){
                            continue;
                        }
                        GeneralTaskUserDTO supervisor = new GeneralTaskUserDTO();
                        supervisor.setUserName(oaContactsSelected.getDetailDTO().getName());
                        supervisor.setUserId(oaContactsSelected.getDetailDTO().getTargetId());
                        supervisor.setDetailId(oaContactsSelected.getDetailDTO().getDetailId());
                        supervisor.setQuitFlag(TrueOrFalseFlag.FALSE.getCode());
                        supervisors.add(supervisor);
                    }
                }
                tvTaskSupervisor.setText(getSelectedUserListText(supervisors));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fileUploadView != null) {
            fileUploadView.onDestroy();
            fileUploadView = null;
        }

        if(picUploadView != null){
            picUploadView.onDestroy();
            picUploadView = null;
        }

        if (setReminderView != null) {
            setReminderView.onDestroy();
            setReminderView = null;
        }
        layoutRoot.removeCallbacks(finishRunnable);
        layoutRoot.removeCallbacks(deleteRunnable);
    }

    @Override
    protected void hide() {

    }

    @Override
    protected void show() {

    }

    private void parseData(){
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }

        organizationId = bundle.getLong(KEY_ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        taskId = bundle.getLong(KEY_TASK_ID, 0L);
        parentId = bundle.getLong(KEY_PARENT_ID, 0L);
        isEditTask = taskId != 0;
        moduleId = bundle.getLong(KEY_MODULE_ID, 13000);
        moduleType = bundle.getString(KEY_MODULE_TYPE);
        if(moduleType == null){
            moduleType = StringFog.decrypt("");
        }
    }

    @Override
    protected void initViews() {
        layoutRoot = (FrameLayout) findViewById(R.id.layout_root);
        editTitle = (EditText) findViewById(R.id.edit_title);
        SmileyUtils.showKeyBoard(getContext(), editTitle);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editTitle, 40, null);
        editContent = (EditText) findViewById(R.id.edit_content);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), editContent, 500, null);
        tvContentLeftCount = (TextView) findViewById(R.id.tv_content_left_count);
        tvContentLeftCount.setText(StringFog.decrypt(""));
        tvProcess = (TextView) findViewById(R.id.tv_task_process);
        layoutMore = findViewById(R.id.layout_more);
        TextView tvMore = (TextView) findViewById(R.id.btn_more);
        tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null,
                TintUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.meeting_edit_setting_more_arrow_icon),
                        ContextCompat.getColor(getContext(), R.color.theme)), null);
        layoutExpandable = (ExpandableLayout) findViewById(R.id.layout_expandable);
        tvTaskDeadline = (TextView) findViewById(R.id.tv_task_deadline);
        tvTaskCopy = (TextView) findViewById(R.id.tv_task_copy);
        tvTaskSupervisor = (TextView) findViewById(R.id.tv_task_supervisor);
        tvTaskLabel = (TextView) findViewById(R.id.tv_task_label);
        layoutRunningHolder = findViewById(R.id.layout_running_holder);

        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                getTaskRequest();
            }

            @Override
            public void todoAfterError() {
                getTaskRequest();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                getTaskRequest();
            }
        });
        uiProgress.attach(layoutRoot, findViewById(R.id.layout_content));

        FrameLayout picUploadLayout = (FrameLayout) findViewById(R.id.layout_pic_upload);
        FrameLayout fileUploadLayout = (FrameLayout) findViewById(R.id.layout_file_upload);
        FrameLayout reminderLayout = (FrameLayout) findViewById(R.id.layout_set_reminder);
        picUploadView = new CreateTaskPicUploadView(this, picUploadLayout);
        fileUploadView = new CreateTaskFileUploadView(this, fileUploadLayout);
        setReminderView = new CreateTaskSetReminderView(this, reminderLayout);
        setReminderView.setCallback(dto -> addReminderResultLauncher.launch(AddTaskReminderActivity.getIntent(getContext(),organizationId, dto)));
        picUploadLayout.addView(picUploadView.createView());
        fileUploadLayout.addView(fileUploadView.createView());
        reminderLayout.addView(setReminderView.createView());

        //编辑任务，加载详情
        if(isEditTask){
            getTaskRequest();
        } else {
            uiProgress.loadingSuccess();
            if(layoutExpandable.isExpanded()){
                layoutExpandable.collapse(false);
            }
            //加载人事档案当前用户信息
            findArchivesContact();
        }

        setListener();
    }

    private void setListener(){
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                buttonSubmit.updateState(isSubmitEnable() && buttonSubmit.getState() != 2 ? 1 : 0);
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s==null?0:s.length();
                if(count >= 500){
                    tvContentLeftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_016));
                } else {
                    tvContentLeftCount.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106));
                }
                tvContentLeftCount.setText(count+StringFog.decrypt(""));
            }
        });

        layoutExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                //0、1：收起状态显示“更多”；2、3：展开状态隐藏
                if(state == 0 || state == 1){
                    layoutMore.setVisibility(View.VISIBLE);
                } else if(state == 2 || state == 3){
                    layoutMore.setVisibility(View.GONE);
                }
            }
        });

        findViewById(R.id.layout_task_process).setOnClickListener(mildClickListener);
        findViewById(R.id.btn_more).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_deadline).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_copy).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_supervisor).setOnClickListener(mildClickListener);
        findViewById(R.id.layout_task_label).setOnClickListener(mildClickListener);
        ObservableNestedScrollView scrollView = (ObservableNestedScrollView) findViewById(R.id.scrollView);
        scrollView.setOnScrollListener(new ObservableNestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if(scrollView.isTouch()){
                    hideSoftKeyBoard();
                }
            }
        });
    }

    private void submit(){
        if(taskId != 0){
          updateTaskRequest();
        } else {
            createTaskRequest();
        }
    }

    private boolean isSubmitEnable() {
        return editTitle.getText() != null && !TextUtils.isEmpty(editTitle.getText().toString().trim());
    }

    private void updateProcessUser() {
        if (processUser != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(processUser.getUserName());
            if(TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(processUser.getQuitFlag())){
                sb.append(StringFog.decrypt(""));
                sb.append(getString(R.string.resignation));
                sb.append(StringFog.decrypt(""));
            }
            tvProcess.setText(sb.toString());
        } else {
            tvProcess.setText("");
        }
    }

    private void updateDeadline(){
        if (deadline != null) {
            tvTaskDeadline.setText(DateUtils.changeStringTime(deadline, TIME_PATTERN));
        } else {
            tvTaskDeadline.setText("");
        }
    }

    private String getSelectedUserListText(List<GeneralTaskUserDTO> userList){
        if(CollectionUtils.isNotEmpty(userList)){
            StringBuilder sb = new StringBuilder();
            if(userList.size()>2){
                sb.append(userList.get(0).getUserName());
                if(TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(userList.get(0).getQuitFlag())){
                    sb.append(StringFog.decrypt(""));
                    sb.append(getString(R.string.resignation));
                    sb.append(StringFog.decrypt(""));
                }
                return getString(R.string.task_create_copy_user_num, sb.toString(), userList.size());
            }
            int length = userList.size();
            for (int i = 0; i < length; i++) {
                GeneralTaskUserDTO userDTO = userList.get(i);
                sb.append(userDTO.getUserName());
                if(TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(userDTO.getQuitFlag())){
                    sb.append(StringFog.decrypt(""));
                    sb.append(getString(R.string.resignation));
                    sb.append(StringFog.decrypt(""));
                }
                if (i < length - 1) {
                    sb.append(StringFog.decrypt(""));
                }
            }
            return sb.toString();
        }
        return "";
    }

    private void updateTags(){
        if (CollectionUtils.isNotEmpty(tags)) {
            StringBuilder sb = new StringBuilder();
            if(tags.size()>2){
                sb.append(tags.get(0));
                tvTaskLabel.setText(getString(R.string.task_tags_num, sb.toString(), tags.size()));
                return;
            }
            int length = tags.size();
            for (int i = 0; i < length; i++) {
                sb.append(tags.get(i));
                if (i < length - 1) {
                    sb.append(StringFog.decrypt(""));
                }
            }
            tvTaskLabel.setText(sb.toString());
        } else {
            tvTaskLabel.setText("");
        }
    }

    private void updateUi() {
        if (issueDTO == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        FlowCaseStatus flowCaseStatus = FlowCaseStatus.fromCode(issueDTO.getStatus());
        if (flowCaseStatus == null) {
            flowCaseStatus = FlowCaseStatus.PROCESS;
        }

        if (flowCaseStatus == FlowCaseStatus.INVALID) {
            uiProgress.loadingSuccessButEmpty(getString(R.string.task_has_been_deleted));
            return;
        }

        editTitle.setText(issueDTO.getTitle());
        editContent.setText(issueDTO.getContent());
        processUser = issueDTO.getProcessUser();
        updateProcessUser();

        deadline = issueDTO.getDeadline();
        updateDeadline();

        copyUsers = issueDTO.getCarbonCopyUsers();
        tvTaskCopy.setText(getSelectedUserListText(copyUsers));

        supervisors = issueDTO.getSupervisors();
        tvTaskSupervisor.setText(getSelectedUserListText(supervisors));

        tags = issueDTO.getTags();
        updateTags();

        List<IssueImageValue> imageValueList = issueDTO.getImages();
        List<IssueFileValue> fileValueList = issueDTO.getFiles();
        List<IssueRemindDTO> remindDTOList = issueDTO.getReminds();
        if(deadline == null && !CollectionUtils.isNotEmpty(copyUsers) && !CollectionUtils.isNotEmpty(supervisors)
                && !CollectionUtils.isNotEmpty(tags) && !CollectionUtils.isNotEmpty(imageValueList) && !CollectionUtils.isNotEmpty(fileValueList)
                && !CollectionUtils.isNotEmpty(remindDTOList)){
            if(layoutExpandable.isExpanded()){
                layoutExpandable.collapse(false);
            }
        } else {
            if(!layoutExpandable.isExpanded()){
                layoutExpandable.expand(false);
            }
        }

        picUploadView.setImageValues(imageValueList);
        fileUploadView.setFileValues(fileValueList);
        setReminderView.setList(remindDTOList);
    }

    /**
     * 图片已经上传
     */
    private boolean isPicUploaded(String cacheUrl) {
        if (cacheUrl != null) {
            return cacheUrl.startsWith(StringFog.decrypt(""));
        }
        return false;
    }

    /**
     * 检查是否需要上传资源
     */
    private boolean hasUploadMedia() {
       boolean needUploadMedia = false;
       if(picUploadView != null){
           ArrayList<AttachmentDTO> uriList = picUploadView.getAttachments();
           attachmentDTOS = uriList;
           for(AttachmentDTO attachment:uriList){
               if(attachment != null && !isPicUploaded(attachment.getContentUri())){
                   needUploadMedia = true;
               }
           }
       }
       return needUploadMedia;
    }

    /**
     * 上传媒体资源
     */
    private void uploadMedia() {
        uploadCount = 0;
        for (AttachmentDTO attachmentDTO : attachmentDTOS) {
            if (attachmentDTO != null && !isPicUploaded(attachmentDTO.getContentUri())) {
                uploadCount++;
                showProgress(getString(R.string.uploading_1));
                buttonSubmit.updateState(2);
                UploadRequest uploadRequest = new UploadRequest(getContext(), attachmentDTO.getContentUri(), this);
                uploadRequest.setNeedCompress((AttachmentUtils.isNeedCompress(attachmentDTO)));
                uploadRequest.call();
            }
        }
    }

    private boolean checkVail() {
        if(processUser == null || processUser.getUserId() == null){
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.please_choose_process_people)
                    .setPositiveButton(R.string.task_btn_know, null)
                    .setCancelable(false)
                    .show();
            return false;
        }
        //过滤离职人员
        if(TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(processUser.getQuitFlag())){
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.please_choose_process_people_resignation)
                    .setPositiveButton(R.string.task_btn_know, null)
                    .setCancelable(false)
                    .show();
            return false;
        }

        if(CollectionUtils.isNotEmpty(copyUsers)){
            for(GeneralTaskUserDTO copyUser:copyUsers){
                if(copyUser == null || copyUser.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(copyUser.getQuitFlag())){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.please_choose_copy_people_resignation)
                            .setPositiveButton(R.string.task_btn_know, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Iterator<GeneralTaskUserDTO> iterator = copyUsers.iterator();
                                    while (iterator.hasNext()){
                                        GeneralTaskUserDTO copyUser = iterator.next();
                                        if(copyUser == null || copyUser.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(copyUser.getQuitFlag())){
                                            iterator.remove();
                                        }
                                    }
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return false;
                }
            }
        }

        if(CollectionUtils.isNotEmpty(supervisors)){
            for(GeneralTaskUserDTO supervisor:supervisors){
                if(supervisor == null || supervisor.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(supervisor.getQuitFlag())){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.please_choose_supervisor_resignation)
                            .setPositiveButton(R.string.task_btn_know, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Iterator<GeneralTaskUserDTO> iterator = supervisors.iterator();
                                    while (iterator.hasNext()){
                                        GeneralTaskUserDTO supervisor = iterator.next();
                                        if(supervisor == null || supervisor.getUserId() == null || TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(supervisor.getQuitFlag())){
                                            iterator.remove();
                                        }
                                    }
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return false;
                }
            }
        }

        return true;
    }

    //获取任务详情
    private void getTaskRequest(){
        uiProgress.loading();
        GetIssueByIdCommand cmd = new GetIssueByIdCommand();
        cmd.setTaskId(taskId);
        GetIssueByIdRequest getTaskRequest = new GetIssueByIdRequest(getContext(), cmd);
        getTaskRequest.setId(REST_ID_GET_TASK);
        getTaskRequest.setRestCallback(CreateTaskFragment.this);
        executeRequest(getTaskRequest.call());
    }

    //创建任务
    private void createTaskRequest(){
        CreateIssueCommand cmd = new CreateIssueCommand();
        cmd.setTitle(editTitle.getText().toString());
        if(editContent.getText() != null){
            cmd.setContent(editContent.getText().toString());
        }
        cmd.setProcessUser(processUser);
        cmd.setDeadline(deadline);
        if(CollectionUtils.isNotEmpty(copyUsers)){
            cmd.setCarbonCopyUsers(copyUsers);
        }
        if(CollectionUtils.isNotEmpty(supervisors)){
            cmd.setSupervisors(supervisors);
        }
        if (picUploadView != null && CollectionUtils.isNotEmpty(picUploadView.getInput())) {
            cmd.setImages(picUploadView.getInput());
        }
        if (fileUploadView != null && CollectionUtils.isNotEmpty(fileUploadView.getInput())) {
            cmd.setFiles(fileUploadView.getInput());
        }
        if (setReminderView != null && CollectionUtils.isNotEmpty(setReminderView.getInput())) {
            cmd.setReminds(setReminderView.getInput());
        }
        if(CollectionUtils.isNotEmpty(tags)){
            cmd.setTags(tags);
        }

        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOrganizationId(organizationId);
        //子任务入口进来
        if(parentId != 0){
            cmd.setParentId(parentId);
        }
        if(moduleId != 0){
            cmd.setModuleId(moduleId);
        }
        if(moduleType != null){
            cmd.setModuleType(moduleType);
        }
        CreateIssueRequest createTaskRequest = new CreateIssueRequest(getContext(), cmd);
        createTaskRequest.setId(REST_ID_CREATE_TASK);
        createTaskRequest.setRestCallback(CreateTaskFragment.this);
        executeRequest(createTaskRequest.call());
    }

    //更新任务
    private void updateTaskRequest(){
        UpdateIssueCommand cmd = new UpdateIssueCommand();
        cmd.setId(taskId);
        cmd.setTitle(editTitle.getText().toString());
        if(editContent.getText() != null){
            cmd.setContent(editContent.getText().toString());
        }
        cmd.setProcessUser(processUser);
        cmd.setDeadline(deadline);
        if(CollectionUtils.isNotEmpty(copyUsers)){
            cmd.setCarbonCopyUsers(copyUsers);
        }
        if(CollectionUtils.isNotEmpty(supervisors)){
            cmd.setSupervisors(supervisors);
        }

        if (picUploadView != null && CollectionUtils.isNotEmpty(picUploadView.getInput())) {
            cmd.setImages(picUploadView.getInput());
        }

        if (fileUploadView != null && CollectionUtils.isNotEmpty(fileUploadView.getInput())) {
            cmd.setFiles(fileUploadView.getInput());
        }

        if (setReminderView != null && CollectionUtils.isNotEmpty(setReminderView.getInput())) {
            cmd.setReminds(setReminderView.getInput());
        }
        if(CollectionUtils.isNotEmpty(tags)){
            cmd.setTags(tags);
        }
        if(issueDTO != null){
            cmd.setUpdateTime(issueDTO.getUpdateTime());
        }
        UpdateIssueRequest updateTaskRequest = new UpdateIssueRequest(getContext(), cmd);
        updateTaskRequest.setId(REST_ID_UPDATE_TASK);
        updateTaskRequest.setRestCallback(CreateTaskFragment.this);
        executeRequest(updateTaskRequest.call());
    }

    //根据userId 获取 人事档案信息
    private void findArchivesContact(){
        FindArchivesContactCommand cmd = new FindArchivesContactCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setUserId(UserInfoCache.getUid());
        FindArchivesContactRequest handler = new FindArchivesContactRequest(getContext(), cmd);
        handler.setId(REST_FIND_ARCHIVES_CONTACT);
        handler.setRestCallback(this);
        executeRequest(handler.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_ID_GET_TASK:
                GetIssueByIdRestResponse getIssueByIdRestResponse = (GetIssueByIdRestResponse) response;
                issueDTO = getIssueByIdRestResponse.getResponse();
                if(issueDTO == null){
                    uiProgress.loadingSuccessButEmpty();
                } else {
                    uiProgress.loadingSuccess();
                    updateUi();
                }
                break;
            case REST_ID_CREATE_TASK:
                CreateIssueRestResponse createIssueRestResponse = (CreateIssueRestResponse) response;
                if(createIssueRestResponse.getResponse() != null){
                    buttonSubmit.updateState(0);
                    ToastManager.showToastShort(getContext(), R.string.toast_submit_success);
                    EventBus.getDefault().post(new CreateTaskEvent(processUser != null && processUser.getUserId() != null && processUser.getUserId() == UserInfoCache.getUid()));
                    layoutRoot.postDelayed(finishRunnable, 1500);
                } else {
                    ToastManager.showToastShort(getContext(), R.string.toast_submit_failure);
                }
                break;
            case REST_ID_UPDATE_TASK:
                UpdateIssueRestResponse updateIssueRestResponse = (UpdateIssueRestResponse) response;
                IssueDTO issueDTO = updateIssueRestResponse.getResponse();
                if(issueDTO != null){
                    buttonSubmit.updateState(0);
                    ToastManager.showToastShort(getContext(), R.string.toast_submit_success);
                    EventBus.getDefault().post(new UpdateTaskEvent(issueDTO.getId()));
                    layoutRoot.postDelayed(finishRunnable, 1500);
                } else {
                    ToastManager.showToastShort(getContext(), R.string.toast_submit_failure);
                }
                break;
            case REST_FIND_ARCHIVES_CONTACT:
                FindArchivesContactRestResponse restResponse = (FindArchivesContactRestResponse) response;
                ArchivesContactDTO archivesContactDTO = restResponse.getResponse();
                if(archivesContactDTO != null){
                    processUser = new GeneralTaskUserDTO();
                    processUser.setUserName(archivesContactDTO.getContactName());
                    processUser.setUserId(archivesContactDTO.getTargetId());
                    processUser.setDetailId(archivesContactDTO.getDetailId());
                } else {
                    UserInfo userInfo = UserInfoCache.getUserInfo();
                    if(userInfo != null){
                        processUser = new GeneralTaskUserDTO();
                        processUser.setUserName(userInfo.getNickName());
                        processUser.setUserId(userInfo.getId());
                    }
                }
                updateProcessUser();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        switch (restRequestBase.getId()){
            case REST_ID_GET_TASK:
                uiProgress.error(s);
                break;
            case REST_ID_CREATE_TASK:
                layoutRunningHolder.setVisibility(View.GONE);
                break;
            case REST_ID_UPDATE_TASK:
                layoutRunningHolder.setVisibility(View.GONE);
                if(i == 1000){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.task_status_has_been_changed)
                            .setPositiveButton(R.string.task_btn_know, (dialogInterface, i1) -> {
                                EventBus.getDefault().post(new UpdateTaskEvent(issueDTO.getId()));
                                closeDialog();
                            })
                            .setCancelable(false)
                            .show();
                    return true;
                } else if(i == 1001){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.task_has_been_deleted_by_another)
                            .setPositiveButton(R.string.task_btn_know, (dialogInterface, i1) -> {
                                EventBus.getDefault().post(new UpdateTaskEvent(issueDTO.getId(), true));
                                layoutRoot.postDelayed(deleteRunnable, 1500);
                            })
                            .setCancelable(false)
                            .show();
                    return true;
                } else if(i == 2001){
                    new AlertDialog.Builder(getContext())
                            .setMessage(s)
                            .setPositiveButton(R.string.task_btn_know, (DialogInterface dialog, int which) -> {
                                EventBus.getDefault().post(new UpdateTaskEvent(issueDTO.getId()));
                                closeDialog();
                            })
                            .setCancelable(false)
                            .show();
                    return true;
                }
                break;
            case REST_FIND_ARCHIVES_CONTACT:
                UserInfo userInfo = UserInfoCache.getUserInfo();
                if(userInfo != null){
                    processUser = new GeneralTaskUserDTO();
                    processUser.setUserName(userInfo.getNickName());
                    processUser.setUserId(userInfo.getId());
                    updateProcessUser();
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if(request.getId() == REST_ID_CREATE_TASK || request.getId() == REST_ID_UPDATE_TASK){
            switch (state){
                case DONE:
                    buttonSubmit.updateState(1);
                    break;
                case QUIT:
                    layoutRunningHolder.setVisibility(View.GONE);
                    buttonSubmit.updateState(1);
                    break;
                case RUNNING:
                    layoutRunningHolder.setVisibility(View.VISIBLE);
                    buttonSubmit.updateState(2);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if(picUploadView != null && picUploadView.isRequestingPermission()){
            picUploadView.onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        if (getActivity() == null) {
            return;
        }
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, getActivity(), requestCode);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response == null || response.getResponse() == null) {
            hideProgress();
            buttonSubmit.updateState(1);
            ToastManager.showToastShort(getContext(), R.string.upload_failed);
            return;
        }

        //剩余待上传数量减一
        synchronized (this) {
            uploadCount--;
        }

        if(picUploadView != null){
            String contentUri;
            for (AttachmentDTO attachmentDTO : attachmentDTOS) {
                if (attachmentDTO != null && attachmentDTO.getContentUri() != null
                        && attachmentDTO.getContentUri().equals(request.getFilePath())) {
                    attachmentDTO.setContentUrl(attachmentDTO.getContentUri());
                    contentUri = response.getResponse().getUri();
                    attachmentDTO.setContentUri(contentUri);
                }
            }
        }

        if (uploadCount == 0) {
            if(picUploadView != null){
                picUploadView.refreshImageClick();
            }
            hideProgress();
            submit();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        hideProgress();
        buttonSubmit.updateState(1);
        ToastManager.showToastShort(getContext(), R.string.upload_failed);
    }
    
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            closeDialog();
        }
    };
    
    private Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            closeDialog();
        }
    };

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_more) {
                if (!layoutExpandable.isExpanded()) {
                    layoutExpandable.expand();
                }
            } else if (v.getId() == R.id.layout_task_process) {
                if(organizationId == 0){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.not_join_company_and_can_not_add_process_people)
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                    return;
                }
                List<OAContactsSelected> selectedList = new ArrayList<>();
                if(processUser != null){
                    ContactInfoDTO contactDTO = new ContactInfoDTO();
                    contactDTO.setTargetId(processUser.getUserId());
                    contactDTO.setDetailId(processUser.getDetailId());
                    contactDTO.setName(processUser.getUserName());
                    contactDTO.setOrganizationId(organizationId);
                    OAContactsSelected contactSelected = new OAContactsSelected(contactDTO);
                    contactSelected.setCreateTimes(System.currentTimeMillis());
                    selectedList.add(contactSelected);
                }
                OAContactsSelectParamenter parameter = new OAContactsSelectParamenter();
                parameter.setOrganizationId(organizationId);
                parameter.setSelectType(1);
                parameter.setPreprocessList(selectedList);
                parameter.setCanChooseUnSignup(false);
                parameter.setRequestCode(REQUEST_CODE_CHOOSE_PROCESS);
                parameter.setTitle(getString(R.string.choose_process_people));
                OAContactsSelectActivity.actionActivityForResult(CreateTaskFragment.this, parameter);
            } else if (v.getId() == R.id.layout_task_deadline) {
                long defaultTime = deadline == null ? System.currentTimeMillis() : deadline;
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), TimePickerDialog.PickerType.MM_DD_E_HH_MM);
                timePickerDialog.setTimePickerDialogCallback(new TimePickerDialogCallback() {
                    @Override
                    public boolean onConfirm(String dateText, long millis) {
                        deadline = millis;
                        tvTaskDeadline.setText(DateUtils.changeStringTime(deadline, TIME_PATTERN));
                        return true;
                    }

                    @Override
                    public void onClear() {
                        deadline = null;
                        tvTaskDeadline.setText("");
                    }
                });
                timePickerDialog.showClear(true);
                timePickerDialog.setInitialPickerTime(defaultTime);
                timePickerDialog.show(getActivity());
            } else if (v.getId() == R.id.layout_task_copy) {
                if(organizationId == 0){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.not_join_company_and_can_not_add_copy_people)
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                    return;
                }
                if(copyUsers == null){
                    copyUsers = new ArrayList<>();
                }
                List<OAContactsSelected> selectedList = new ArrayList<>();
                for(int i=0; i<copyUsers.size(); i++){
                    GeneralTaskUserDTO copyUser = copyUsers.get(i);
                    ContactInfoDTO contactDTO = new ContactInfoDTO();
                    contactDTO.setTargetId(copyUser.getUserId());
                    contactDTO.setDetailId(copyUser.getDetailId());
                    contactDTO.setName(copyUser.getUserName());
                    contactDTO.setOrganizationId(organizationId);
                    OAContactsSelected contactSelected = new OAContactsSelected(contactDTO);
                    contactSelected.setCreateTimes(System.currentTimeMillis()+i);
                    contactSelected.setSelectStatus(1);
                    selectedList.add(contactSelected);
                }
                OAContactsSelectParamenter parameter = new OAContactsSelectParamenter();
                parameter.setOrganizationId(organizationId);
                parameter.setSelectType(2);
                parameter.setPreprocessList(selectedList);
                parameter.setCanChooseUnSignup(false);
                parameter.setRequestCode(REQUEST_CODE_CHOOSE_COPY);
                parameter.setTitle(getString(R.string.choose_copy_people));
                OAContactsSelectActivity.actionActivityForResult(CreateTaskFragment.this, parameter);
            } else if (v.getId() == R.id.layout_task_supervisor) {
                if(organizationId == 0){
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.task_not_join_company_and_can_not_add_supervisor)
                            .setPositiveButton(R.string.confirm, null)
                            .show();
                    return;
                }
                if(supervisors == null){
                    supervisors = new ArrayList<>();
                }
                List<OAContactsSelected> selectedList = new ArrayList<>();
                for(int i=0; i<supervisors.size(); i++){
                    GeneralTaskUserDTO supervisor = supervisors.get(i);
                    ContactInfoDTO contactDTO = new ContactInfoDTO();
                    contactDTO.setTargetId(supervisor.getUserId());
                    contactDTO.setDetailId(supervisor.getDetailId());
                    contactDTO.setName(supervisor.getUserName());
                    contactDTO.setOrganizationId(organizationId);
                    OAContactsSelected contactSelected = new OAContactsSelected(contactDTO);
                    contactSelected.setCreateTimes(System.currentTimeMillis() + i);
                    contactSelected.setSelectStatus(1);
                    selectedList.add(contactSelected);
                }
                OAContactsSelectParamenter parameter = new OAContactsSelectParamenter();
                parameter.setOrganizationId(organizationId);
                parameter.setSelectType(2);
                parameter.setPreprocessList(selectedList);
                parameter.setCanChooseUnSignup(false);
                parameter.setRequestCode(REQUEST_CODE_CHOOSE_SUPERVISOR);
                parameter.setTitle(getString(R.string.task_select_supervisor));
                OAContactsSelectActivity.actionActivityForResult(CreateTaskFragment.this, parameter);
            } else if (v.getId() == R.id.layout_task_label) {
                addTagsResultLauncher.launch(AddTaskLabelActivity.getIntent(getContext(), tags));
            }
        }
    };

    private final ActivityResultLauncher<Intent> addTagsResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (tags == null) {
                tags = new ArrayList<>();
            }
            tags.clear();
            if (result.getData() != null) {
                List<String> list = GsonHelper.fromJson(result.getData().getStringExtra(StringFog.decrypt("")), new TypeToken<List<String>>() {
                }.getType());
                if (list != null) {
                    tags.addAll(list);
                }
            }

            updateTags();
        }
    });

    private final ActivityResultLauncher<Intent> addReminderResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null && setReminderView != null) {
                IssueRemindDTO dto = GsonHelper.fromJson(result.getData().getStringExtra(StringFog.decrypt("")), IssueRemindDTO.class);
                setReminderView.setIssueRemindDTO(dto);
            }
        }
    });
}
