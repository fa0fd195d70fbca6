/*
 * Adapts one target object to nine callback interfaces, so a single instance can be registered as
 * a permission-result consumer, click listener, share callback, download decider or HTTP
 * event-listener factory. The kind passed to the constructor picks the branch in accept and
 * onViewClick; every other callback ignores kind and casts target to one fixed class. In accept, a
 * Boolean permission result either starts an action for the matching screen or shows a toast
 * explaining the denial. The action may be a file chooser, the image picker, a location request, a
 * phone call or a photo dialog. Kinds 4 and 5 overwrite the shared static picker options just
 * before starting MatisseActivity.
 */
package app.task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import selection.ResolverImplCG;

import com.hihonor.push.sdk.BaseExtensionService;
import com.hihonor.push.sdk.RemoteNotificationContent;
import com.huawei.hms.network.embedded.CallEventListener;
import com.huawei.hms.network.embedded.NetworkCall;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.DownloadDecider;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthProfessionActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailPaymentFragment;
import com.ixrirel.elvshi.ui.activity.bill.BillFormActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeAddActivity;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity;
import com.ixrirel.elvshi.ui.activity.other.PhotoActivity;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalTuiguangActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFilesBaseFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskFilesFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaAddActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaAddActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import callback.ShareResultCallback;
import dialog.DialogCallback;
import dialog.PhotoSourceDialog;
import functions.Consumer;
import imageloader.ImageLoaderImpl;
import location.LocationRequester;
import logging.AppLogger;
import mediatype.MediaMimeType;
import picker.PickerOptions;
import widget.ViewCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.EnumSet;

import app.util.AppUtils;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

/**
 * Nothing here holds state beyond the two final fields set in the constructor, so one instance can
 * serve as a listener wherever any of these interfaces is expected.
 */
public final class ActivityResultDispatcher implements BaseExtensionService.IExtensionCallback, CallEventListener.b_2, DownloadDecider, Consumer, DialogCallback, ShareResultCallback,
        CircleNavigator.OnCircleClickListener, ViewCallback, EventListener.Factory {
    /**
     * Chooses the branch in accept and onViewClick, and no other method reads it. A kind with no
     * case of its own falls to the default branch, so kind 30 in accept is handled as a
     * ZhenChaAddActivity.
     */
    public final int kind;
    /**
     * Each callback casts this to the class it expects. If the class does not match the branch
     * that kind selects, the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Both values stay fixed for the instance's life, and nothing here checks that target suits
     * kind, so a mismatch only shows up when a callback runs.
     */
    public ActivityResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelected(String action) {
        // Ignores both action and kind, so every selection, whatever its text, is passed with
        // target to the static CourtNoticeAddActivity.handleSelection.
        CourtNoticeAddActivity.handleSelection((CourtNoticeAddActivity) target);
    }

    @Override
    public final void accept(Object o) {
        // ResolverImplCG.options is a static object shared by every caller, and only kinds 4 and 5
        // write to it. It is read once here, before the switch.
        PickerOptions options = ResolverImplCG.options;
        switch (kind) {
            case 3: {
                OfficialViewActivity activity = (OfficialViewActivity) target;
                Boolean granted = (Boolean) o;
                int i = OfficialViewActivity.DEFAULT_VALUE;
                // Each branch unboxes o here, so o must be a Boolean; a null throws
                // NullPointerException. For kind 3, a grant starts the activity's own download and
                // a denial only shows the permission-failed toast.
                if (granted) {
                    activity.downloadFile();
                } else {
                    AppUtils.showToast(activity, "获取权限失败");
                }
                break;
            }
            case 4: {
                AuthBaseInfoActivity activity = (AuthBaseInfoActivity) target;
                Boolean granted = (Boolean) o;
                int i = AuthBaseInfoActivity.DEFAULT_VALUE;
                if (granted) {
                    Reference activityRef = new WeakReference<>(activity);
                    // This reference wraps null, so the fragment read below is always null and the
                    // host activity starts the picker itself.
                    Reference fragmentRef = new WeakReference<>(null);
                    // Limits the picker to five image formats.
                    EnumSet formats = EnumSet.of(MediaMimeType.JPEG, MediaMimeType.PNG, MediaMimeType.GIF, MediaMimeType.BMP, MediaMimeType.WEBP);
                    // Reset the picker options, then apply the single image settings
                    options.themeId = R.style.Matisse_Zhihu;
                    options.countable = false;
                    options.maxSelectable = 1;
                    options.spanCount = 3;
                    options.thumbnailScale = 0.5F;
                    options.imageEngine = new ImageLoaderImpl(15);
                    options.initialized = true;
                    options.maxSize = Integer.MAX_VALUE;
                    options.showPreview = true;
                    options.mimeTypes = formats;
                    options.typeExclusive = true;
                    options.orientation = -1;
                    // These assignments override the ones above. The picker ends up with countable
                    // true, maxSelectable 1 and thumbnailScale 0.85 rather than 0.5, and the first
                    // ImageLoaderImpl is replaced by a second one.
                    options.countable = true;
                    options.maxSelectable = 1;
                    options.thumbnailScale = 0.85F;
                    options.imageEngine = new ImageLoaderImpl(15);
                    options.showPreview = true;
                    // If get() returns null, no picker starts and no toast is shown, so the grant
                    // passes silently.
                    Activity host = (Activity) activityRef.get();
                    if (host != null) {
                        Intent intent = new Intent(host, MatisseActivity.class);
                        Fragment fragment = (Fragment) fragmentRef.get();
                        if (fragment != null) {
                            // The picker's result comes back to onActivityResult with request code
                            // 101.
                            fragment.startActivityForResult(intent, 101);
                        } else {
                            host.startActivityForResult(intent, 101);
                        }
                    }
                } else {
                    AppUtils.showToast(activity, "获取权限失败");
                }
                break;
            }
            case 5: {
                AuthProfessionActivity activity = (AuthProfessionActivity) target;
                Boolean granted = (Boolean) o;
                int i = AuthProfessionActivity.NONE;
                // Kind 5 repeats kind 4 step for step for AuthProfessionActivity: it writes the
                // same shared options and starts MatisseActivity with request code 101.
                if (granted) {
                    Reference activityRef = new WeakReference<>(activity);
                    Reference fragmentRef = new WeakReference<>(null);
                    EnumSet formats = EnumSet.of(MediaMimeType.JPEG, MediaMimeType.PNG, MediaMimeType.GIF, MediaMimeType.BMP, MediaMimeType.WEBP);
                    // Reset the picker options, then apply the single image settings
                    options.themeId = R.style.Matisse_Zhihu;
                    options.countable = false;
                    options.maxSelectable = 1;
                    options.spanCount = 3;
                    options.thumbnailScale = 0.5F;
                    options.imageEngine = new ImageLoaderImpl(15);
                    options.initialized = true;
                    options.maxSize = Integer.MAX_VALUE;
                    options.showPreview = true;
                    options.mimeTypes = formats;
                    options.typeExclusive = true;
                    options.orientation = -1;
                    options.countable = true;
                    options.maxSelectable = 1;
                    options.thumbnailScale = 0.85F;
                    options.imageEngine = new ImageLoaderImpl(15);
                    options.showPreview = true;
                    Activity host = (Activity) activityRef.get();
                    if (host != null) {
                        Intent intent = new Intent(host, MatisseActivity.class);
                        Fragment fragment = (Fragment) fragmentRef.get();
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, 101);
                        } else {
                            host.startActivityForResult(intent, 101);
                        }
                    }
                } else {
                    AppUtils.showToast(activity, "获取权限失败");
                }
                break;
            }
            case 7: {
                BaohanFileUploadActivity activity = (BaohanFileUploadActivity) target;
                Boolean granted = (Boolean) o;
                int i = BaohanFileUploadActivity.DEFAULT_VALUE;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        // The chosen file returns to this activity's onActivityResult under
                        // request code 2.
                        activity.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 2);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(activity, "获取权限失败");
                }
                break;
            }
            case 8: {
                BaohanDetailPaymentFragment fragment = (BaohanDetailPaymentFragment) target;
                Boolean granted = (Boolean) o;
                int i = BaohanDetailPaymentFragment.DEFAULT_FLAG;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        fragment.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 2);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(fragment.activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(fragment.activity, "获取权限失败");
                }
                break;
            }
            case 10: {
                BillFormActivity activity = (BillFormActivity) target;
                Boolean granted = (Boolean) o;
                int i = BillFormActivity.REQUEST_CODE;
                // Kind 10 also offers images only, but from an activity and with request code 1,
                // where kind 7 uses 2.
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        activity.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(activity, "获取权限失败");
                }
                break;
            }
            case 15: {
                ChooseFilesActivity activity = (ChooseFilesActivity) target;
                Boolean granted = (Boolean) o;
                int i = ChooseFilesActivity.DEFAULT_FLAG_CHOOSE;
                // Kinds 15 and 17 ask for any file type with request code 1. On denial they
                // explain that file-read access is needed, instead of showing the generic failure
                // text.
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        activity.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            }
            case 16: {
                Office_addCustomActivity activity = (Office_addCustomActivity) target;
                Boolean granted = (Boolean) o;
                int i = Office_addCustomActivity.DEFAULT_VALUE;
                if (granted) {
                    // The location result goes to the activity's locationListener, and a denial
                    // explains why the location is wanted.
                    LocationRequester.with(activity).request(activity.locationListener);
                } else {
                    AppUtils.showToast(activity, "需要获取您的位置信息，便于快速选择当前位置。");
                }
                break;
            }
            case 17: {
                OfficialFilesActivity activity = (OfficialFilesActivity) target;
                Boolean granted = (Boolean) o;
                int i = OfficialFilesActivity.DEFAULT_STATUS;
                // Same flow as kind 15, here for OfficialFilesActivity.
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        activity.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            }
            case 19: {
                AboutActivity activity = (AboutActivity) target;
                Boolean granted = (Boolean) o;
                int i = AboutActivity.FLAG_NONE;
                if (granted) {
                    try {
                        // ACTION_CALL dials at once without user confirmation and needs the
                        // CALL_PHONE permission. Without that permission the platform throws
                        // SecurityException, which is only printed, so the user sees nothing.
                        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-0100")));
                    } catch (SecurityException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(activity, "获取权限失败");
                }
                break;
            }
            case 20: {
                PersonalAuthEditActivity activity = (PersonalAuthEditActivity) target;
                Boolean granted = (Boolean) o;
                String[] mediaProjection = PersonalAuthEditActivity.MEDIA_PROJECTION;
                if (granted) {
                    // For kind 20, a grant opens the photo-source dialog, and the user's choice
                    // goes to an AuthPhotoListener bound to the same activity.
                    PhotoSourceDialog dialog = new PhotoSourceDialog(activity);
                    dialog.listener = new com.ixrirel.elvshi.ui.activity.personal_edition.personal.AuthPhotoListener(activity);
                    dialog.show();
                } else {
                    AppUtils.showToast(activity, "需要获取相机权限，用于拍照附件图片。");
                }
                break;
            }
            case 22: {
                XtProjectFilesFragment fragment = (XtProjectFilesFragment) target;
                Boolean granted = (Boolean) o;
                int i = XtProjectFilesFragment.ZERO;
                // Kinds 22 to 25 run this same flow on different fragments: any file type, request
                // code 1, the result delivered to the fragment, and fragment.activity as the toast
                // context.
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        fragment.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(fragment.activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(fragment.activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            }
            case 23: {
                XtTaskFilesFragment fragment = (XtTaskFilesFragment) target;
                Boolean granted = (Boolean) o;
                int i = XtTaskFilesFragment.defaultType;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        fragment.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(fragment.activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(fragment.activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            }
            case 24: {
                XtProjectFilesBaseFragment fragment = (XtProjectFilesBaseFragment) target;
                Boolean granted = (Boolean) o;
                int i = XtProjectFilesBaseFragment.DEFAULT_VALUE;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        fragment.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(fragment.activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(fragment.activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            }
            case 25: {
                TaskFilesFragment fragment = (TaskFilesFragment) target;
                Boolean granted = (Boolean) o;
                int i = TaskFilesFragment.DEFAULT_POSITION2;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        fragment.startActivityForResult(Intent.createChooser(intent, "选择上传文件"), 1);
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.showToast(fragment.activity, "Please install a File Manager.");
                    }
                } else {
                    AppUtils.showToast(fragment.activity, "需要获取文件读取权限，用于选择上传文件。");
                }
                break;
            }
            case 26: {
                JianChaAddActivity activity = (JianChaAddActivity) target;
                Boolean granted = (Boolean) o;
                String[] unitNames = JianChaAddActivity.unitNames;
                // Kind 26 and the default branch both request location with the activity's
                // lifecycleHelper as the receiver, and explain the need on denial.
                if (granted) {
                    LocationRequester.with(activity).request(activity.lifecycleHelper);
                } else {
                    AppUtils.showToast(activity, "需要获取您的位置信息，便于快速选择当前位置。");
                }
                break;
            }
            // Any kind not listed above lands here, including kinds meant for other callbacks such
            // as 11 or 18. So whenever accept runs with such a kind, target must be a
            // ZhenChaAddActivity.
            default: {
                ZhenChaAddActivity activity = (ZhenChaAddActivity) target;
                Boolean granted = (Boolean) o;
                String[] unitNames = ZhenChaAddActivity.unitNames;
                if (granted) {
                    LocationRequester.with(activity).request(activity.lifecycleHelper);
                } else {
                    AppUtils.showToast(activity, "需要获取您的位置信息，便于快速选择当前位置。");
                }
                break;
            }
        }
    }

    @Override
    public final void onShareResult(int errorCode, int shareType) {
        // Kind is ignored here, and target must always be a PersonalTuiguangActivity.
        PersonalTuiguangActivity activity = (PersonalTuiguangActivity) target;
        int i = PersonalTuiguangActivity.DEFAULT_CODE;
        // Gives no feedback when the activity is already finishing, so no toast and no request
        // start for a closing screen.
        if (activity.isFinishing()) return;
        // Codes -2, -4 and -5 count as share failures. Any other nonzero code is shown with its
        // number; errorCode 7, for example, produces the unknown-error text ending in 7.
        if (errorCode == -2 || errorCode == -4 || errorCode == -5) {
            AppUtils.showToast(activity, "分享失败");
        } else if (errorCode != 0) {
            AppUtils.showToast(activity, "未知错误 errorCode：" + errorCode);
        } else {
            AppUtils.showToast(activity, "分享成功");
            // Only a successful share is reported to the server, with shareType sent as text in
            // the Type parameter; shareType 3 becomes "3".
            AppRequest addShareScore = new AppRequest.Build("System/PersonalAddShareScore").addParam("Type", "" + shareType).create();
            // The response goes to a TuiguangFutureListener bound to the activity, and execute()
            // starts the request.
            new HttpJsonFuture.Builder(activity).setData(addShareScore).setListener(new com.ixrirel.elvshi.ui.activity.personal_edition.personal.TuiguangFutureListener(activity, 1)).execute();
        }
    }

    /**
     * `target` must be a CallEventListener. The call is handed on to CallEventListener.a together with that instance.
     */
    @Override
    public final CallEventListener create(NetworkCall call) {
        return CallEventListener.a((CallEventListener) target, call);
    }

    /**
     * `target` must be an EventListener. The same instance serves every call, as with OkHttp's
     * EventListener.asFactory().
     */
    @Override
    public final EventListener create(Call call) {
        return (EventListener) target;
    }

    /**
     * A tap on a page dot of PhotoActivity (kind 18) shows that photo.
     */
    @Override
    public final void onClick(int index) {
        ((PhotoActivity) target).viewPager.setCurrentItem(index);
    }

    @Override
    public final void onViewClick(View v) {
        // Kind 11 goes to the ContactsSearchActivity instance method, and every other kind goes to
        // CustomerContactsListActivity's static handler. The clicked view v is never read.
        switch (kind) {
            case 11: {
                ContactsSearchActivity activity = (ContactsSearchActivity) target;
                String[] contactColumns = ContactsSearchActivity.contactColumns;
                activity.handleViewClick();
                break;
            }
            default: {
                CustomerContactsListActivity.handleViewClick((CustomerContactsListActivity) target);
                break;
            }
        }
    }

    @Override
    public final boolean d(DownLoadFileBean fileInfo) {
        // The Huawei location kit's VdrFileManager (its local files and stored version) has no
        // stand-in, so the version check is kept as text and every file counts as needed.
        /*
        VdrFileManager manager = (VdrFileManager) target;
        */
        String version = fileInfo.getFileAccessInfo().getVersion();
        // Starts true and is returned unchanged, so this method answers true for every fileInfo.
        // fileInfo and its access info must still be non-null, because the version is read from
        // them first.
        boolean needDownload = true;
        /*
        if (VdrFileManager.hasLocalFiles()) {
            // This stored version must not be null here, or compareTo throws NullPointerException.
            // The server version from `fileInfo` must not be null either.
            String spVersion = manager.spVersion;
            AppLogger.log("VdrFileManager", "versionNumFromServer is: " + version + ", versionNumSp is: " + spVersion);
            // Download only when the server version is newer than the stored one
            if (version.compareTo(spVersion) <= 0) {
                needDownload = false;
            }
        }
        */
        return needDownload;
    }

    @Override
    public final void onFinish(RemoteNotificationContent content) {
        // `target` must be a NotificationExtendTask. The content is handed on to NotificationExtendTask.a together with that instance.
        com.hihonor.push.sdk.NotificationExtendTask.a((com.hihonor.push.sdk.NotificationExtendTask) target, content);
    }
}
