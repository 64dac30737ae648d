/*
 * Turns runtime-permission requests into RxJava streams: each permission name gets one
 * PublishSubject, reused across requests, and notifyPermissionInfo emits each result on it.
 * Requests go to the BaseActivity registered as handler. While none is registered, names wait in
 * mQueuedPermissions and are sent again when one registers. mBaseActivityLock orders registration
 * against dispatch, so in one call a request is either handed to the activity or queued, never
 * both.
 */
package com.zenvovan.mttx.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.zenvovan.mttx.MttxApplication;
import com.zenvovan.mttx.ui.activities.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PermissionsController {

    public enum PermissionStatus {
        GRANTED,
        DENIED,
        NEVER_ASK_AGAIN

    }

    /**
     * Keyed by permission name; the subjects never complete, so subscribers stay attached until
     * they dispose themselves.
     */
    HashMap<String, PublishSubject<PermissionInfo>> mPermissionSubjects;
    /**
     * Names stay here until notifyPermissionInfo removes them, even after registration has passed
     * them on; duplicates are allowed, and each remove drops one occurrence.
     */
    List<String> mQueuedPermissions;
    BaseActivity mBaseActivity;
    final Object mBaseActivityLock;

    public PermissionsController() {

        MttxApplication.getComponent(MttxApplication.get()).inject(this);

        mPermissionSubjects = new HashMap<>();
        mQueuedPermissions = new ArrayList<>();
        mBaseActivityLock = new Object();
    }

    public class PermissionInfo {

        String mPermissionName;
        PermissionStatus mGrantedStatus;

        public PermissionInfo(String permissionName, PermissionStatus grantedStatus) {
            mPermissionName = permissionName;
            mGrantedStatus = grantedStatus;
        }

        public String getPermissionName() {
            return mPermissionName;
        }

        public PermissionStatus getGrantedStatus() {
            return mGrantedStatus;
        }
    }

    public Observable<PermissionInfo> requestPermission(String permission) {
        return requestPermissions(new String[]{permission});
    }

    /**
     * The subject for each name exists before dispatch, so an answer always has a subject to go
     * to; with several names, merge emits one PermissionInfo per name as each answer comes in,
     * e.g. two names give two items.
     */
    public Observable<PermissionInfo> requestPermissions(String[] permissions) {
        Observable<PermissionInfo> retVal;

        if (permissions.length == 1) {
            retVal = getSubjectForPermission(permissions[0]);
        } else {
            List<Observable<PermissionInfo>> observables = new ArrayList<>();
            for (String permission : permissions) {
                observables.add(getSubjectForPermission(permission));
            }
            retVal = Observable.merge(observables);
        }

        handlePermissionRequest(permissions);

        return retVal;
    }

    /**
     * Throws NullPointerException for a name with no subject, such as one never requested or one
     * cleared by clearPermissionSubjects.
     */
    public void notifyPermissionInfo(String permissionName, PermissionStatus status) {
        mQueuedPermissions.remove(permissionName);
        mPermissionSubjects.get(permissionName)
                .onNext(new PermissionInfo(permissionName, status));
    }

    /**
     * The queue is copied but not cleared, so registering again before answers arrive sends the
     * same names once more.
     */
    public void registerMeAsPermissionHandler(BaseActivity baseActivity) {
        synchronized (mBaseActivityLock) {
            mBaseActivity = baseActivity;

            // Check for queued permissions (ones that where requested before anyone was registered to receive them)
            if (!mQueuedPermissions.isEmpty()) {
                String[] params = new String[mQueuedPermissions.size()];
                params = mQueuedPermissions.toArray(params);
                handlePermissionRequest(params);
            }
        }

    }

    public boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Compares identity, so an older activity that unregisters late does not remove a newer
     * handler that has already registered.
     */
    public void unRegisterMeAsPermissionHandler(BaseActivity baseActivity) {
        synchronized (mBaseActivityLock) {
            if (mBaseActivity == baseActivity) {
                mBaseActivity = null;
            }
        }
    }

    /**
     * Created lazily, so repeated requests for the same name share one subject and every
     * subscriber sees each later result.
     */
    private PublishSubject<PermissionInfo> getSubjectForPermission(String permission) {
        if (!mPermissionSubjects.containsKey(permission)) {
            mPermissionSubjects.put(permission, PublishSubject.<PermissionInfo> create());
        }

        return mPermissionSubjects.get(permission);
    }

    private void handlePermissionRequest(String[] params) {
        synchronized (mBaseActivityLock) {

            if (mBaseActivity != null) {
                mBaseActivity.handleRequestForPermission(params);
            } else {
                Collections.addAll(mQueuedPermissions, params);
            }
        }
    }

    /**
     * Subscribers still hold the dropped subjects and get no further items; the next request for a
     * name creates a fresh subject.
     */
    public void clearPermissionSubjects() {
        mPermissionSubjects.clear();
    }
}
