package com.taltevo.android.vendor.module.hotline;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.SessionIdentifierCache;
import com.taltevo.android.core.data.BasePreferences;
import com.taltevo.android.databinding.ActivityConversationEndBinding;
import com.taltevo.android.databinding.ConversationListLoadingHeadBinding;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.hotline.CloseMsgFunctionEvent;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationAdapter;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.SessionIdentifier;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.holder.DividerMsg;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.hotline.databinding.ActivityHotlinesConversationBinding;
import com.taltevo.android.vendor.module.hotline.event.DeleteConversationItemEvent;
import com.taltevo.android.vendor.module.hotline.model.HotlinesAddressInstance;
import com.taltevo.android.vendor.module.hotline.model.HotlinesAddressModels;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.customsp.servicehotline.AssignationCustomerServiceRequest;
import com.taltevo.customsp.rest.customsp.servicehotline.CloseConversationRequest;
import com.taltevo.customsp.rest.customsp.servicehotline.GetConversationInfoRequest;
import com.taltevo.customsp.rest.customsp.servicehotline.GetCustomerServiceByConversationIdRequest;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineAssignationCustomerServiceRestResponse;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineGetConversationInfoRestResponse;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineGetCustomerServiceByConversationIdRestResponse;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineListActiveUserAddressRequest;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineListActiveUserAddressRestResponse;
import com.taltevo.customsp.rest.customsp.servicehotline.HotlineStartConversationRestResponse;
import com.taltevo.customsp.rest.customsp.servicehotline.StartConversationRequest;
import com.taltevo.customsp.rest.servicehotline.AssignationCustomerServiceCommand;
import com.taltevo.customsp.rest.servicehotline.CloseConversationsCommand;
import com.taltevo.customsp.rest.servicehotline.ConversationAddressDTO;
import com.taltevo.customsp.rest.servicehotline.CustomerDTO;
import com.taltevo.customsp.rest.servicehotline.CustomerServiceDto;
import com.taltevo.customsp.rest.servicehotline.GetConversationInfoCommand;
import com.taltevo.customsp.rest.servicehotline.GetConversationInfoResponse;
import com.taltevo.customsp.rest.servicehotline.GetCustomerServiceByConversationIdResponse;
import com.taltevo.customsp.rest.servicehotline.GetCustomerServiceResponse;
import com.taltevo.customsp.rest.servicehotline.HotlineListActiveUserAddress;
import com.taltevo.customsp.rest.servicehotline.StartConversationsCommand;
import com.taltevo.customsp.rest.servicehotline.StartConversationsResponse;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.UserMessageType;
import com.taltevo.propertymgr.rest.address.AddressDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.user.ListUserAddressResponse;
import com.taltevo.rest.user.UserAddressDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息窗口界面
 */
public class HotlinesConversationActivity extends BaseFragmentActivity {
	public static final String KEY_SESSION_IDENTIFIER = StringFog.decrypt("");
	@LoadingMode
	private int loadingMode;
	private int unreadCount;
	private static final int LOADINGMODE_UNKNOWN = -1;
	private static final int LOADINGMODE_FIRSTTIME = 0; // 初次加载
	private static final int LOADINGMODE_PREVIOUS = 1; // 加载之前的消息
	private static final int LOADINGMODE_END = 2; // 置底消息
	private static final String TAG = HotlinesConversationActivity.class.getSimpleName();
	private static final int REST_ID_ASSIGNATION_CUSTOMER_SERVICE = 1;
	private static final int REST_ID_START_CONVERSATION = 2;
	private static final int REST_ID_CLOSE_CONVERSATION = 3;
	private static final int REST_ID_GET_CUSTOMER_SERVICE = 4;
	private static final int REST_ID_LIST_ACTIVE_USER_ADDRESS = 5;
	private static final int REST_ID_GET_CONVERSATION_INFO = 6;
	@Nullable
	private SensorManager mSensorManager;
	@Nullable
	private Sensor mProximitySensor;
	private UserActionListener userActionListener;
	private ConversationConfig config;
	private Console console;
	private PlayVoice playVoice;
	private ConversationAdapter conversationAdapter;
	private ZLInputView inputView;
	private int pageNumber = 1;
	private boolean hasPrePage;
	private boolean isEnd;
	View mEndView;
	private ActivityHotlinesConversationBinding mViewBinding;
	private ConversationListLoadingHeadBinding mHeadBinding;
	private UiProgress mProgress;
	private String mCategoryId = StringFog.decrypt("");
	private Long mCustomerServiceId;
	private Long mCommunityId;
	public String mConversationId;
	private Long mCustomerServiceUserId;
	private Long mSenderUid;
	private String mRealName;
	private String mServicePhone;
	private boolean isCurrentUserCustomerService;
	private ConversationAddressDTO mConversationAddressDTO;
	private HotlinesAddressModels mHotlinesAddressModels;
	private int mAddressSum;
	private boolean isLoadFirstMsg = true;
	private String mSessionIdentifier;
	// 消息置顶计数控件的坐标点
	private int unreadIndex = -1;
	public static BaseFragmentActivity instance;
	private SensorEventListener mSensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			if (playVoice != null) {
				playVoice.setAudioMode(mProximitySensor, event.values[0]);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	/**
	 * 会话辅助信息提供者
	 */
	private AssistInfoProvider mAssistInfoProvider;
	private Conversation.OnOperationListener onOperationListener = new Conversation.OnOperationListener() {

		@Override
		public void onApplyUser(long uid, String nickName) {
			if (inputView != null) {
				inputView.setTextContent(inputView.getTextContent() + StringFog.decrypt("") + nickName + " ");
				inputView.setFocus();
			}
		}
	};

	private MessagePackageProvider.OnDataLoadedListener onDataLoadedListener = new MessagePackageProvider.OnDataLoadedListener() {

		@Override
		public void onAssistInfoChanged() {
			runOnUiThread(() -> {
				conversationAdapter.notifyDataSetChanged();
				invalidateOptionsMenu();
				if (!isEnd) {
					if (inputView != null) {
						inputView.setVisibility(console.inputSupport() ? View.VISIBLE : View.GONE);
						if (!console.inputSupport()) {
							hideSoftInputFromWindow();
						}
					} else if (console.inputSupport()) {
						initInputView();
					}
				}
			});
		}

		@Override
		public void onDataLoad(int totalCount, final int stamp, final MessagePackage[] mps, int unreadIndex, final List<ConversationMessage> messages) {
			ELog.d(TAG, StringFog.decrypt("")+ totalCount
					+ StringFog.decrypt("") + stamp + StringFog.decrypt("") + mps.length + StringFog.decrypt("") + unreadIndex);
			hasPrePage = (totalCount > stamp);
			pageNumber = stamp;
			HotlinesConversationActivity.this.unreadIndex = unreadIndex;
			runOnUiThread(() -> {

				if (!Utils.isNullString(mSessionIdentifier) || !Utils.isNullString(mRealName)) {
					isLoadFirstMsg = false;
				}
				if (ArrayUtils.isNotEmpty(mps) && !isLoadFirstMsg) {
					MessagePackage mp = mps[mps.length - 1];
					if (mp.getType().name().equals(StringFog.decrypt(""))) {
						DividerMsg dividerMsg = (DividerMsg) mp.getData();
						if (dividerMsg.getText().toString().contains(StringFog.decrypt(""))
								|| dividerMsg.getText().toString().contains(StringFog.decrypt(""))
								|| dividerMsg.getText().toString().contains(StringFog.decrypt(""))
								) {
							closeMsgFunction();
						}
					}
				}

				mHeadBinding.conversationNoteHead.postDelayed(() -> isLoadFirstMsg = false, 500);

				if (unreadCount >= 10 && unreadIndex > 0) {
					mViewBinding.tvUnreadCount.setVisibility(View.VISIBLE);
					mViewBinding.tvUnreadCount.setText(getString(R.string.message_new_with_num, unreadCount));
				} else {
					mViewBinding.tvUnreadCount.setVisibility(View.GONE);
				}
				conversationAdapter.setImageMessages(messages);
				switch (loadingMode) {
					case LOADINGMODE_FIRSTTIME:
						conversationAdapter.setMessagePackageList(mps);
						mViewBinding.conversationListview.setSelection(conversationAdapter.getCount());
						break;
					case LOADINGMODE_PREVIOUS:
						int count = conversationAdapter.getCount();
						int delta = count - 1;
						conversationAdapter.setMessagePackageList(mps);
						mViewBinding.conversationListview.setSelection(conversationAdapter.getCount() - delta);
						break;
					case LOADINGMODE_END:
						conversationAdapter.setMessagePackageList(mps);
						mViewBinding.conversationListview.setSelection(conversationAdapter.getCount());
						break;
					case LOADINGMODE_UNKNOWN:
					default:
						conversationAdapter.setMessagePackageList(mps);
						break;
				}
				mHeadBinding.conversationNoteHead.setVisibility(View.GONE);
				HotlinesConversationActivity.this.loadingMode = LOADINGMODE_UNKNOWN;
			});
		}
	};

	public static void actionActivity(Context context, String sessionIdentifier) {
		Intent intent = new Intent(context, HotlinesConversationActivity.class);
		intent.putExtra(KEY_SESSION_IDENTIFIER, sessionIdentifier);
		context.startActivity(intent);
	}


	public static void actionConversation(Context context, Long senderUid, String conversationId, String realName) {
		Intent intent = new Intent(context, HotlinesConversationActivity.class);
		intent.putExtra(StringFog.decrypt(""), senderUid);
		intent.putExtra(StringFog.decrypt(""), conversationId);
		intent.putExtra(StringFog.decrypt(""), realName);
		context.startActivity(intent);
	}

	public static void actionConversation(Context context, Long mCustomerServiceId, int addressSum) {
		Intent intent = new Intent(context, HotlinesConversationActivity.class);
		intent.putExtra(StringFog.decrypt(""), mCustomerServiceId);
		intent.putExtra(StringFog.decrypt(""), addressSum);
		context.startActivity(intent);
	}

	private RestCallback mRestCallback = new RestCallback() {
		@Override
		public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
			if (restResponse == null) {
				return true;
			}
			switch (request.getId()) {
				case REST_ID_ASSIGNATION_CUSTOMER_SERVICE:
					HotlineAssignationCustomerServiceRestResponse hotlineAssignationCustomerServiceRestResponse = (HotlineAssignationCustomerServiceRestResponse) restResponse;
					GetCustomerServiceResponse getCustomerServiceResponse = hotlineAssignationCustomerServiceRestResponse.getResponse();
					if (getCustomerServiceResponse != null) {
						setTitle(getCustomerServiceResponse.getNickName());
						mCustomerServiceUserId = getCustomerServiceResponse.getUid();
						mCustomerServiceId = getCustomerServiceResponse.getId();
						mServicePhone = getCustomerServiceResponse.getPhone();
						startConversation(getCustomerServiceResponse.getId());
					} else {
						isEnd = true;
						invalidateOptionsMenu();
						String resourceString = getString(R.string.hotlines_reselect_location);
						if (mAddressSum <= 1) {
							resourceString = "";
						}
						mProgress.loadingSuccessButEmpty(-1,
								getString(R.string.hotlines_no_customer_service_butlers),
								resourceString);
					}
					break;
				case REST_ID_START_CONVERSATION:
					mProgress.loadingSuccess();
					HotlineStartConversationRestResponse hotlineStartConversationRestResponse = (HotlineStartConversationRestResponse) restResponse;
					StartConversationsResponse startConversationsResponse = hotlineStartConversationRestResponse.getResponse();
					if (startConversationsResponse != null) {
						mConversationId = startConversationsResponse.getConversationId();
						initConfig(mCustomerServiceUserId);
					}
					break;
				case REST_ID_CLOSE_CONVERSATION:
					hideProgress();
					closeMsgFunction();
					break;
				case REST_ID_GET_CUSTOMER_SERVICE:
					HotlineGetCustomerServiceByConversationIdRestResponse mHotlineGetCustomerServiceByConversationIdRestResponse = (HotlineGetCustomerServiceByConversationIdRestResponse) restResponse;
					GetCustomerServiceByConversationIdResponse mGetCustomerServiceByConversationIdResponse = mHotlineGetCustomerServiceByConversationIdRestResponse.getResponse();
					if (mGetCustomerServiceByConversationIdResponse != null) {
						CustomerServiceDto mCustomerServiceDto = mGetCustomerServiceByConversationIdResponse.getCustomerServiceInfo();
						if (mCustomerServiceDto != null) {
							mCustomerServiceUserId = mCustomerServiceDto.getUid();
							if (mCustomerServiceUserId == UserInfoCache.getUid()) {
								isCurrentUserCustomerService = true;
								CustomerDTO mCustomerDTO = mGetCustomerServiceByConversationIdResponse.getCustomerInfo();
								if (mCustomerDTO != null) {
									mSenderUid = mCustomerDTO.getId();
									setTitle(mCustomerDTO.getNickName());
								}
								mViewBinding.lltConversationAddress.setVisibility(View.GONE);
							} else {
								isCurrentUserCustomerService = false;
								mCustomerServiceId = mCustomerServiceDto.getId();
								mServicePhone = mCustomerServiceDto.getPhone();
								setTitle(mCustomerServiceDto.getNickName());
								mConversationAddressDTO = mGetCustomerServiceByConversationIdResponse.getConversationAddressDTO();
								if (mConversationAddressDTO != null
										&& mConversationAddressDTO.getAddressId() != null
										&& mConversationAddressDTO.getAddressId() > 0) {
									getListActiveUserAddress(mConversationAddressDTO.getType());
								}
							}
						}
						getConversationInfo(mConversationId);
					}
					break;
				case REST_ID_LIST_ACTIVE_USER_ADDRESS:
					HotlineListActiveUserAddressRestResponse hotlineListActiveUserAddressRestResponse = (HotlineListActiveUserAddressRestResponse) restResponse;
					ListUserAddressResponse listUserAddressResponse = hotlineListActiveUserAddressRestResponse.getResponse();
					List<UserAddressDTO> userAddressDTOList = new ArrayList<>();
					if (listUserAddressResponse != null && CollectionUtils.isNotEmpty(listUserAddressResponse.getDtos())) {
						mAddressSum = 0;
						AddressDTO mAddressDTO = null;
						for (UserAddressDTO userAddressDTO : listUserAddressResponse.getDtos()) {

							if (CollectionUtils.isNotEmpty(userAddressDTO.getAddressDTOS())) {
								List<AddressDTO> mAddressDTOList = new ArrayList<>();
								for (AddressDTO addressDTO : userAddressDTO.getAddressDTOS()) {
									addressDTO.setCityId(userAddressDTO.getId());
									addressDTO.setCityName(userAddressDTO.getName());
									mAddressDTOList.add(addressDTO);
									mAddressSum++;
									try {
										if (addressDTO.getCityId().longValue() == mConversationAddressDTO.getOrganizationId().longValue()
												&& addressDTO.getId().longValue() == mConversationAddressDTO.getAddressId().longValue()) {
											mAddressDTO = addressDTO;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								userAddressDTO.setAddressDTOS(mAddressDTOList);
							}
							userAddressDTOList.add(userAddressDTO);
						}
						mCommunityId = mConversationAddressDTO.getOwnerId();
						HotlinesAddressModels mHotlinesAddressModels = HotlinesAddressModels.changeModel(mAddressDTO);
						HotlinesAddressInstance.getInstance(HotlinesConversationActivity.this).getModelsMap().put(mCommunityId, mHotlinesAddressModels);
						BasePreferences.saveString(HotlinesConversationActivity.this, StringFog.decrypt(""), GsonHelper.toJson(userAddressDTOList));
						initAddress(mCommunityId);
					}
					break;
				case REST_ID_GET_CONVERSATION_INFO:
					HotlineGetConversationInfoRestResponse tHotlineGetConversationInfoRestResponse = (HotlineGetConversationInfoRestResponse) restResponse;
					GetConversationInfoResponse getConversationInfoResponse = tHotlineGetConversationInfoRestResponse.getResponse();
					if (getConversationInfoResponse != null) {
						mProgress.loadingSuccess();
						if (getConversationInfoResponse.getCloseStatus() != null) {
							closeMsgFunction();
							isEnd = true;
						} else {
							isEnd = false;
						}
						invalidateOptionsMenu();
						if (isCurrentUserCustomerService) {
							initConfig(mSenderUid);
						} else {
							initConfig(mCustomerServiceUserId);
						}

					}
					break;
			}
			return false;
		}

		@Override
		public boolean onRestError(RestRequestBase request, int errorCode, String error) {
			switch (request.getId()) {
				case REST_ID_ASSIGNATION_CUSTOMER_SERVICE:
				case REST_ID_START_CONVERSATION:
					isEnd = true;
					invalidateOptionsMenu();
					if (10013 == errorCode) {
						mProgress.loadingSuccessButEmpty(getString(R.string.hotlines_customers_service_is_not_enabled));
						return true;
					}
					mProgress.networkblocked();
					break;
				case REST_ID_CLOSE_CONVERSATION:
					hideProgress();
					break;
				case REST_ID_GET_CUSTOMER_SERVICE:
					if (10005 == errorCode) {
						return true;
					}
			}
			return false;
		}

		@Override
		public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
			if (restState == RestRequestBase.RestState.QUIT) {
				switch (request.getId()) {
					case REST_ID_ASSIGNATION_CUSTOMER_SERVICE:
					case REST_ID_START_CONVERSATION:
						isEnd = true;
						invalidateOptionsMenu();
						mProgress.networkblocked();
						break;
					case REST_ID_CLOSE_CONVERSATION:
						hideProgress();
						break;
				}
			} else if (restState == RestRequestBase.RestState.DONE) {
				switch (request.getId()) {
					case REST_ID_CLOSE_CONVERSATION:
						hideProgress();
						break;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mViewBinding = ActivityHotlinesConversationBinding.inflate(getLayoutInflater());
		setContentView(mViewBinding.getRoot());
		instance = this;
		parseArgs();
		initView();
		initData();
		initAddress(mCommunityId);
		config = getConfig();
		if (config.messageSession != null) {//开启过对话
			setTitle("");
			isEnd = true;
			mConversationId = config.messageSession.getHotlineConversationId();
			getCustomerServiceByConversationId(mConversationId);
		} else {
			if (mSenderUid != 0) {// 当前用户为客服
				isCurrentUserCustomerService = true;
				mProgress.loadingSuccess();
				mViewBinding.lltConversationAddress.setVisibility(View.GONE);
				setTitle(mRealName);
				initConfig(mSenderUid);
			} else {
				isCurrentUserCustomerService = false;
				setTitle(getResources().getString(R.string.service_hotline_housekeeper));
				mProgress.loading();
				assignationCustomerService(mCustomerServiceId);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (config.messageSession != null) {
			TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
			ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mSensorManager != null) {
			mSensorManager.registerListener(mSensorEventListener, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(mSensorEventListener);
		}
		if (inputView != null) {
			ConversationEditCache.update(this, config.messageSession.getSessionIdentifier(), inputView.getTextContent());
		}
		if (config.messageSession != null) {
			ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (console != null && console.getConversation() != null) {
			console.getConversation().setAllMessage2Read();
		}
		TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (console != null) {
			console.destroy();
		}
		if (playVoice != null) {
			playVoice.quit();
		}
		if (conversationAdapter != null) {
			conversationAdapter.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onInitZlNavigation(ZlNavigationBar bar) {
		super.onInitZlNavigation(bar);
		if (!isEnd) {
			if (mSenderUid != 0) {
				bar.addTextMenuView(0, R.string.conversation_end_service);
			} else {
				bar.addIconMenuView(1, R.drawable.hotline_talk_call);
			}
		}
	}

	@Override
	public boolean onMenuClick(int itemId) {
		if (itemId == 0) {
			if (isEnd) {
				closeMsgFunction();
				ToastManager.show(this, getString(R.string.session_closed));
			} else {
				new AlertDialog.Builder(this)
						.setTitle(R.string.hotlines_close_conversation_title)
						.setMessage(R.string.hotlines_close_conversation_message)
						.setPositiveButton(R.string.confirm, (dialog, which) -> {
							closeConversation();
						})
						.setNegativeButton(R.string.cancel, null)
						.show();
			}
			return true;
		} else if (itemId == 1) {
			DeviceUtils.call(this, mServicePhone);
			return true;
		}
		return super.onMenuClick(itemId);
	}

	@Override
	public boolean onHomeBackClick() {
		onBackPressed();
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				if (playVoice != null) {
					playVoice.raiseVolume();
				}
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if (playVoice != null) {
					playVoice.lowerVolume();
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				this.finish();
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
		if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, null)) {
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;
		if (console.onActivityResult(requestCode, resultCode, data)) {
			return;
		}
		switch (requestCode) {
			case 1001:
				String picturePath = inputView.mConversationAttachView.getCameraPicturePath();
				loadingMode = LOADINGMODE_END;
				Image image = new Image();
				image.urlPath = picturePath;
				image.needCompress = false;
				getSendConversation().sendImage(image);
				break;
			case 1002:
				if (data == null) return;
				List<Parcelable> images = data.getParcelableArrayListExtra(StringFog.decrypt(""));
				loadingMode = LOADINGMODE_END;
				if (images != null) {
					for (int i = 0; i < images.size(); i++) {
						if (images.get(i) == null) {
							continue;
						}
						getSendConversation().sendImage((Image) images.get(i));
					}
				}
				break;
		}
	}

	private void parseArgs() {
		mSessionIdentifier = getIntent().getStringExtra(KEY_SESSION_IDENTIFIER);
		mCustomerServiceId = getIntent().getLongExtra(StringFog.decrypt(""), 0l);
		mSenderUid = getIntent().getLongExtra(StringFog.decrypt(""), 0l);
		mConversationId = getIntent().getStringExtra(StringFog.decrypt(""));
		mConversationId = getIntent().getStringExtra(StringFog.decrypt(""));
		isEnd = getIntent().getBooleanExtra(StringFog.decrypt(""), false);
		mAddressSum = getIntent().getIntExtra(StringFog.decrypt(""), 0);
		mRealName = getIntent().getStringExtra(StringFog.decrypt(""));
	}

	private void initData() {
		mCommunityId = CommunityHelper.getCommunityId();
		getNavigationBar().setShowDivider(false);
		mProgress = new UiProgress(this, mUiProgressCallback);
		mProgress.attach(mViewBinding.rootContainer, mViewBinding.mainLayout, View.GONE);
	}

	private void initAddress(Long communityId) {
		mHotlinesAddressModels = (HotlinesAddressModels) HotlinesAddressInstance.getInstance(this).getModelsMap().get(communityId);
		if (mHotlinesAddressModels != null && mAddressSum > 1) {
			mViewBinding.tvConversationAddress.setText(mHotlinesAddressModels.getAddress() + StringFog.decrypt(""));
			mViewBinding.lltConversationAddress.setVisibility(View.VISIBLE);
			mViewBinding.lltConversationAddress.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					HotlinesSelectAddressActivity.actionActivity(HotlinesConversationActivity.this,mCustomerServiceId, mAddressSum, mCommunityId);
				}
			});
		} else {
			mViewBinding.lltConversationAddress.setVisibility(View.GONE);
		}
	}

	private void initConfig(Long mArgument) {
		if (config.messageSession == null) {
			config.messageSession = getMessageSessionManager(mArgument, !isCurrentUserCustomerService);
		} else {
			try {
				MessageChannel mMessageChannel = config.messageSession.getParticipants().get(0);
				if (isCurrentUserCustomerService) {
					mSenderUid = Long.parseLong(mMessageChannel.getChannelToken());
				} else {
					mCustomerServiceUserId = Long.parseLong(mMessageChannel.getChannelToken());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		initConversationConfig(config);
		if (!ConversationConfig.isValid(config)) {
			ToastManager.showToastShort(this, R.string.conversation_invalid);
			this.finish();
			return;
		}
		if (config == null) {
			return;
		}
		playVoice = TaltevoApp.getPlayVoice();
		console = new Console(this, config);
		conversationAdapter = new ConversationAdapter(console);
		console.getMessagePackageProvider().setOnDataLoadedListener(onDataLoadedListener);
		unreadCount = console.getConversation().getUnreadCount();
		mSensorManager = (SensorManager) getSystemService(StringFog.decrypt(""));
		mProximitySensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		mViewBinding.conversationListview.setAdapter(conversationAdapter);
		console.getConversation().setAllMessage2Read();
		console.getMessagePackageProvider().loadBestPage();
		if (console.inputSupport()) {
			if (isEnd) {
				if (!(mArgument == null || mArgument == 0l))
				initEndView();
			} else {
				initInputView();
			}
		}
		if (mSensorManager != null) {
			mSensorManager.registerListener(mSensorEventListener, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
		}

		if (config.messageSession != null) {
			TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
			ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
		}
	}

	@Nullable
	private ConversationConfig getConfig() {
		ConversationConfig config = new ConversationConfig();
		if (mSessionIdentifier != null) {
			config.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(mSessionIdentifier);
		}
		return config;
	}

	private MessageSession getMessageSessionManager(long mArgument, boolean isServiceAlliance) {
		MessageSession messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUserToUserSession(mArgument, mCategoryId, mConversationId, isServiceAlliance);
		StringBuilder sb = new StringBuilder();
		sb.append(StringFog.decrypt(""));
		sb.append(messageSessionManager.getSessionAssistInfoKey(UserInfoCache.getUid()));
		mAssistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
		String noticeId = mAssistInfoProvider.getInfoValue(messageSessionManager.getSessionIdentifier(), sb.toString());
		if (!Utils.isNullString(noticeId) && noticeId.equals(UserMessageType.NOTICE.getCode())) {
			NoticeListActivity.actionActivity(this, messageSessionManager.getSessionIdentifier(), messageSessionManager.getSessionPeerMemberId(UserInfoCache.getUid()), 5, null);
		}
		return messageSessionManager;
	}

	private void initConversationConfig(ConversationConfig config) {
		if (config != null && config.messageSession != null) {
			// 查询条件
			if (config.selection == null) {
				config.selection = StringFog.decrypt("") + config.messageSession.getSessionIdentifier() + StringFog.decrypt("");
			}
			// 排序
			if (config.sortOrder == null) {
				config.sortOrder = StringFog.decrypt("");
			}

			// 组织会话模式
			if (config.readOnly == null) {
				config.readOnly = false;
			}

			config.conversationId = mConversationId;
			if (config.messageSession != null
					&& config.messageSession.getParticipants() != null
					&& config.messageSession.getParticipants().get(0) != null
					&& config.messageSession.getParticipants().get(0).getChannelType().equals(ChannelType.GROUP.getCode())) {
				GroupDTO groupDTO = GroupCacheSupport.getByGroupId(this, Long.parseLong(config.messageSession.getParticipants().get(0).getChannelToken()));
				if (groupDTO == null || groupDTO.getPrivateFlag() == null || groupDTO.getPrivateFlag() == GroupPrivacy.PUBLIC.getCode()) {
					config.readOnly = true;
				}
			}
		}
	}

	private void initView() {
		mHeadBinding = ConversationListLoadingHeadBinding.inflate(getLayoutInflater());
		userActionListener = new UserActionListener();
		mViewBinding.conversationListview.setOnTouchListener(userActionListener);
		mViewBinding.conversationListview.setOnScrollListener(userActionListener);
		mViewBinding.conversationListview.addHeaderView(mHeadBinding.getRoot());
		mHeadBinding.conversationNoteHead.setVisibility(View.GONE);
		mViewBinding.tvUnreadCount.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View v) {
				unreadCount = 0;
				mViewBinding.tvUnreadCount.setVisibility(View.GONE);
				mViewBinding.conversationListview.setSelection(unreadIndex);
			}
		});
	}

	private void initEndView() {
		mViewBinding.lltConversationAddress.setVisibility(View.GONE);
		if (mEndView == null) {
			mEndView = ActivityConversationEndBinding.inflate(getLayoutInflater()).getRoot();
			mViewBinding.conversationContainer.addView(mEndView);
		} else {
			mEndView.setVisibility(View.VISIBLE);
		}
	}

	private void initInputView() {
		if (mEndView != null) {
			mEndView.setVisibility(View.GONE);
		}
		inputView = new ZLInputView(this) {
			@Override
			public void sendText() {
				String message = mEtContent.getText().toString();
				if (Utils.isNullString(message)) {
					ToastManager.showToastShort(getApplicationContext(), R.string.toast_input_null_content);
					return;
				}
				mEtContent.setText("");
				inputView.setInputFlag(2);
				loadingMode = LOADINGMODE_END;
				getSendConversation().sendText(message);
			}

			@Override
			public void sendRecord(String path, int length) {
				loadingMode = LOADINGMODE_END;
				getSendConversation().sendAudio(path, length);
			}
		};
		inputView.init(this, mViewBinding.conversationListview, playVoice, false, false, true);
		inputView.setMaxImageCount(9);
		mViewBinding.conversationContainer.addView(inputView);
		console.getConversation().setOnOperationListener(onOperationListener);
		inputView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				inputView.setEditHintText(getString(R.string.toast_input_null_content));
				inputView.getViewTreeObserver().removeOnPreDrawListener(this);
				ConversationDraft draft = ConversationEditCache.getEditTextCache(HotlinesConversationActivity.this, config.messageSession.getSessionIdentifier());
				if (draft != null) {
					inputView.setTextContent(draft.getText());
				}
				return true;
			}
		});
	}

	private class UserActionListener implements View.OnTouchListener, AbsListView.OnScrollListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (inputView != null) {
					inputView.isShowOthers(false);
					inputView.isShowSmileyPicker(false);
					inputView.inputRevert();
					if (SmileyUtils.isKeyBoardShow(HotlinesConversationActivity.this)) {
						SmileyUtils.hideSoftInput(HotlinesConversationActivity.this, inputView.mEtContent);
					}
				}
			}
			return false;
		}

		@Override
		public void onScrollStateChanged(AbsListView absListView, int scrollState) {
			switch (scrollState) {
				case SCROLL_STATE_IDLE:
					if (mViewBinding.conversationListview.getFirstVisiblePosition() == 0 && hasPrePage) {
						mHeadBinding.conversationNoteHead.setVisibility(View.VISIBLE);
						loadingMode = LOADINGMODE_PREVIOUS;
						console.getMessagePackageProvider().setActivePage(pageNumber + 1);
					}
					if (mViewBinding.conversationListview.getFirstVisiblePosition() == unreadIndex && unreadIndex > 0) {
						unreadCount = 0;
						mViewBinding.tvUnreadCount.setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
		}

		@Override
		public void onScroll(AbsListView absListView, int i, int i1, int i2) {

		}
	}

	/**
	 * 记录会话标识并返回用于发送消息的会话对象
	 *
	 * @return 会话对象
	 */
	private Conversation getSendConversation() {
		addIdentifier();
		return console.getConversation();
	}

	private void addIdentifier() {
		SessionIdentifier mSessionIdentifier = new SessionIdentifier();
		mSessionIdentifier.setIdentifier(config.messageSession.getSessionIdentifier());
		mSessionIdentifier.setHotLineServer(!isCurrentUserCustomerService);
		mSessionIdentifier.setHotLineConversationId(mConversationId);
		SessionIdentifierCache.update(this, mSessionIdentifier);
		ConversationEditCache.update(this, config.messageSession.getSessionIdentifier(), null);
	}

	private void closeMsgFunction() {
		if (inputView != null) inputView.setVisibility(View.GONE);
		isEnd = true;
		invalidateOptionsMenu();
		initEndView();
		hideSoftKeyBoard();
		EventBus.getDefault().post(new DeleteConversationItemEvent());
	}

	private void hideSoftKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(StringFog.decrypt(""));
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
					0);
		}
	}

	private void assignationCustomerService(Long id) {
		AssignationCustomerServiceCommand command = new AssignationCustomerServiceCommand();
		command.setOwnerId(CommunityHelper.getCommunityId());
		command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
		command.setCustomerUid(UserInfoCache.getUid());
		if (id != null && id > 0) command.setId(id);
		if (mHotlinesAddressModels == null) {
			command.setAddressId(-1l);
		} else {
			command.setOrganizationId(mHotlinesAddressModels.getOrganizationId());
			command.setAddressId(mHotlinesAddressModels.getAddressId());
		}
		AssignationCustomerServiceRequest mAssignationCustomerServiceRequest = new AssignationCustomerServiceRequest(this, command);
		mAssignationCustomerServiceRequest.setId(REST_ID_ASSIGNATION_CUSTOMER_SERVICE);
		mAssignationCustomerServiceRequest.setRestCallback(mRestCallback);
		executeRequest(mAssignationCustomerServiceRequest.call());
	}

	private void startConversation(Long customerServiceId) {
		StartConversationsCommand command = new StartConversationsCommand();
		command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
		command.setOwnerId(CommunityHelper.getCommunityId());
		command.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
		command.setId(customerServiceId);
		command.setCustomerUid(UserInfoCache.getUid());
		command.setCustomerServiceId(customerServiceId);
		if (mHotlinesAddressModels == null) {
			command.setAddressId(-1l);
		} else {
			command.setAddressId(mHotlinesAddressModels.getAddressId());
			command.setOrganizationId(mHotlinesAddressModels.getOrganizationId());
			command.setType(CommunityHelper.getCommunityType());
		}
		StartConversationRequest mStartConversationRequest = new StartConversationRequest(this, command);
		mStartConversationRequest.setId(REST_ID_START_CONVERSATION);
		mStartConversationRequest.setRestCallback(mRestCallback);
		executeRequest(mStartConversationRequest.call());
	}

	private void getConversationInfo(String mConversationId) {
		GetConversationInfoCommand command = new GetConversationInfoCommand();
		command.setConversationId(mConversationId);
		GetConversationInfoRequest mGetConversationInfoRequest = new GetConversationInfoRequest(this, command);
		mGetConversationInfoRequest.setId(REST_ID_GET_CONVERSATION_INFO);
		mGetConversationInfoRequest.setRestCallback(mRestCallback);
		executeRequest(mGetConversationInfoRequest.call());
	}


	private UiProgress.Callback mUiProgressCallback = new UiProgress.Callback() {
		@Override
		public void todoAfterNetworkBlocked() {
			assignationCustomerService(mCustomerServiceId);
		}

		@Override
		public void todoAfterError() {

		}

		@Override
		public void todoAfterEmpty() {
			HotlinesSelectAddressActivity.actionActivity(HotlinesConversationActivity.this,mCustomerServiceId, mAddressSum, mCommunityId);
			finish();
		}
	};

	private void getCustomerServiceByConversationId(String mConversationId) {
		CloseConversationsCommand command = new CloseConversationsCommand();
		command.setConversationId(mConversationId);
		GetCustomerServiceByConversationIdRequest mGetCustomerServiceByConversationIdRequest = new GetCustomerServiceByConversationIdRequest(this, command);
		mGetCustomerServiceByConversationIdRequest.setId(REST_ID_GET_CUSTOMER_SERVICE);
		mGetCustomerServiceByConversationIdRequest.setRestCallback(mRestCallback);
		executeRequest(mGetCustomerServiceByConversationIdRequest.call());
	}

	private void closeConversation() {
		if (Utils.isNullString(mConversationId)) return;
		showProgress();
		CloseConversationsCommand command = new CloseConversationsCommand();
		command.setConversationId(mConversationId);
		CloseConversationRequest mCloseConversationRequest = new CloseConversationRequest(this, command);
		mCloseConversationRequest.setId(REST_ID_CLOSE_CONVERSATION);
		mCloseConversationRequest.setRestCallback(mRestCallback);
		executeRequest(mCloseConversationRequest.call());
	}

	private void getListActiveUserAddress(Byte mControlUserAddressType) {
		if (mControlUserAddressType == null) return;
		HotlineListActiveUserAddress params = new HotlineListActiveUserAddress();
		params.setType(mControlUserAddressType);
		params.setCommunityId(CommunityHelper.getCommunityId());
		HotlineListActiveUserAddressRequest mHotlineListActiveUserAddressRequest = new HotlineListActiveUserAddressRequest(this, params);
		mHotlineListActiveUserAddressRequest.setRestCallback(mRestCallback);
		mHotlineListActiveUserAddressRequest.setId(REST_ID_LIST_ACTIVE_USER_ADDRESS);
		executeRequest(mHotlineListActiveUserAddressRequest.call());
	}

	/**
	 * 消息窗口的加载状态
	 */
	@IntDef({LOADINGMODE_FIRSTTIME, LOADINGMODE_PREVIOUS, LOADINGMODE_END, LOADINGMODE_UNKNOWN})
	@Retention(RetentionPolicy.SOURCE)
	private @interface LoadingMode {
	}

	/**
	 * 收到关闭事件时结束当前对话
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onColseMsgFunctionEvent(CloseMsgFunctionEvent event) {
		if (event == null) return;
		isEnd = true;
		closeMsgFunction();
	}
}
