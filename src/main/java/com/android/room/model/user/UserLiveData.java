/*
 * Keeps the signed-in user's profile as one shared LiveData instance, fetching it from the server
 * whenever no value is held and copying it into the local user table and preferences. get hands
 * out the shared instance and sets the static context and repository that the other methods read.
 * getUserInfo sends the stored phone and token, decrypts and parses the reply, publishes the data
 * through setValue, then passes it to saveUser. onDestroy clears the value, so the next read
 * starts a new fetch.
 */
package com.android.room.model.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.android.room.LogUtil;
import com.android.room.dao.User;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.repository.Repository;
import com.android.room.util.AesUtil;
import com.android.room.util.Prefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLiveData extends LiveData<UserResp> {
    private final String RequestNo = "UserLiveData";
    private final static String TAG = "UserLiveData";
    /**
     * Static and replaced on every get call, so the preferences read by later fetches come from
     * the most recent caller's context.
     */
    private static Context ctx;

    @SuppressLint("StaticFieldLeak")
    private static UserLiveData liveData;
    private static Repository repository;
    private Gson gson = new Gson();

    @Override
    protected void onActive() {
        super.onActive();
        LogUtil.e(TAG, "onActive");
        // Fetches only while nothing is held, so an observer that becomes active again does not
        // send a second request for a user already loaded.
        if (getValue() == null) {
            getUserInfo();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        LogUtil.e(TAG, "onInactive");
    }

    public static synchronized UserLiveData get(Context context) {
        // Assigned before the null checks, so even a repeat call updates the context while keeping
        // the existing instance and repository.
        ctx = context;
        if (liveData == null) {
            liveData = new UserLiveData();
        }
        // Created once from the first context passed in and reused by every later call.
        if (repository == null) {
            repository = Injection.getInstance(context);
        }
        return liveData;
    }

    @Override
    public UserResp getValue() {
        // The getter starts a fetch as a side effect, so any read of a missing value triggers a
        // request while still returning what is stored now.
        if (super.getValue() == null) {
            getUserInfo();
        }
        return super.getValue();
    }

    public void getUserInfo() {
        String phone = Prefs.getInstance(ctx).getUserPhone();
        // Without a saved phone there is no user to look up, so no request is made and the value
        // stays as it is.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        UserReq req = new UserReq(RequestNo);
        String login_token = Prefs.getInstance(ctx).getToken();
        UserParams params = new UserParams(phone, login_token);
        repository.getUserInfo(req.builder(params), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    return;
                }
                String body = null;
                try {
                    // Any failure to read or decrypt leaves body null, and the empty check below
                    // then drops the response without touching the value.
                    body = AesUtil.aesDecode(response.body().string(), "YOUR_AES_KEY_16B");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(body)) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ResponseInfo<UserResp> at runtime, so Gson builds UserResp data instead of
                    // untyped maps.
                    Type type = new TypeToken<ResponseInfo<UserResp>>() {
                    }.getType();
                    ResponseInfo<UserResp> info = gson.fromJson(body, type);
                    // setValue must run on the main thread, so this depends on the callback being
                    // delivered there; observers see the data before it is saved locally.
                    setValue(info.getData());
                    saveUser(info.getData());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public void saveUser(UserResp resp) {
        if (resp != null) {
            // The lookup only decides between update and insert, and the new User replaces the
            // stored fields in either case.
            User dbUser = repository.queryUserById(resp.getId());
            User user = new User();
            user.id = resp.getId();
            user.alias = resp.getName();
            user.phone = resp.getPhone();
            user.avatar = resp.getHeadimgurl();
            user.password = resp.getPassword();
            user.meetingUsersNum = resp.getMeeting_users_num();

            if (dbUser != null) {
                repository.updateUser(user);
            } else {
                repository.insertUser(user);
            }

            Prefs.getInstance(ctx).putUserId(resp.getId());
            Prefs.getInstance(ctx).putUserName(resp.getName());
            Prefs.getInstance(ctx).putUserPhone(resp.getPhone());
            // The token is written only when the reply carries one, so a reply with an empty token
            // keeps the one already stored.
            if (!TextUtils.isEmpty(resp.getLogin_token())) {
                Prefs.getInstance(ctx).putToken(resp.getLogin_token());
                LogUtil.e(TAG, "存储Token");
            }
        }
    }

    public void onDestroy() {
        // With the value null, the next getValue or activation fetches the user again.
        setValue(null);
    }

}
