/*
 * Keeps the current user and login data in BehaviorSubjects that replay their latest value to each
 * new subscriber, backed by ApplicationSharedData. The constructor first subscribes internal
 * listeners, then loads the stored user and login data and pushes them in. From then on, every
 * value pushed through setUserProfile, setLoginData or logout is written back to storage, and each
 * user value also emits its isRegistered result on userLoggedIn. Callers read state by subscribing
 * to the exposed subjects.
 */
package com.zenvovan.mttx.data.managers;

import com.zenvovan.mttx.data.ApplicationSharedData;
import com.zenvovan.mttx.data.model.LoginData;
import com.zenvovan.mttx.data.model.User;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java8.util.Optional;

public class UserManager {

    private final ApplicationSharedData mApplicationSharedData;
    private BehaviorSubject<User> userProfileSubject;
    /**
     * Login data is wrapped in Optional because RxJava 2 subjects reject null items; an empty
     * Optional means no login data.
     */
    private BehaviorSubject<Optional<LoginData>> loginDataSubject;
    private BehaviorSubject<Boolean> userLoggedIn;

    public UserManager(ApplicationSharedData applicationSharedData) {
        mApplicationSharedData = applicationSharedData;
        userProfileSubject = BehaviorSubject.create();
        loginDataSubject = BehaviorSubject.create();
        userLoggedIn = BehaviorSubject.create();

        // Listeners go on before the first emissions so the loaded values also pass through them,
        // which gives userLoggedIn its first value.
        setObservableListeners();

        readAndSendCurrentUser();
        readAndSendLoginData();

        loginDataSubject.onNext(Optional.ofNullable(mApplicationSharedData.getLoginData()));
    }

    private void readAndSendCurrentUser() {
        userProfileSubject.onNext(mApplicationSharedData.getUser());
    }

    private void readAndSendLoginData() {
        loginDataSubject.onNext(Optional.ofNullable(mApplicationSharedData.getLoginData()));
    }

    private void setObservableListeners() {
        userProfileSubject.subscribe(new Observer<User>() {
            @Override
            public void onSubscribe(Disposable d) {
                // not used
            }

            @Override
            public void onNext(User user) {
                saveUser(user);
                userLoggedIn.onNext(user.isRegistered());
            }

            @Override
            public void onError(Throwable e) {
                // not used
            }

            @Override
            public void onComplete() {
                // not used
            }
        });

        loginDataSubject.subscribe(new Observer<Optional<LoginData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // not used
            }

            @Override
            public void onNext(Optional<LoginData> loginData) {
                // An empty Optional is stored as null login data, which is how logout clears it.
                saveLoginData(loginData.isPresent() ? loginData.get() : null);
            }

            @Override
            public void onError(Throwable e) {
                // not used
            }

            @Override
            public void onComplete() {
                // not used
            }
        });
    }

    private void saveLoginData(LoginData loginData) {
        mApplicationSharedData.saveLoginData(loginData);
    }

    private void saveUser(User user) {
        mApplicationSharedData.saveUser(user);
    }

    public BehaviorSubject<User> getUserProfileSubject() {
        return userProfileSubject;
    }

    public void setUserProfile(User user) {
        userProfileSubject.onNext(user);
    }

    public void setLoginData(LoginData loginData) {
        loginDataSubject.onNext(Optional.ofNullable(loginData));
    }

    public BehaviorSubject<Optional<LoginData>> getLoginDataSubject() {
        return loginDataSubject;
    }

    public BehaviorSubject<Boolean> getUserLoggedIn() {
        return userLoggedIn;
    }

    /**
     * Emits the unregistered user, which is saved and sets userLoggedIn from its isRegistered,
     * then clears stored login data through an empty Optional.
     */
    public void logout() {
        userProfileSubject.onNext(User.getUnregisteredUser());
        loginDataSubject.onNext(Optional.ofNullable(null));
    }
}
