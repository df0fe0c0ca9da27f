package com.bytedance.pangrowthsdk.luckycat.api.basic.login;

import android.content.Context;
import android.content.Intent;

import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;

import java.util.HashMap;

/**
 * Stand-in for the red packet SDK's host login service (outside SDK): the host logs the user in.
 */
public interface IAccountService {
    boolean login(Context context, PangrowthLoginType type, HashMap<String, Object> params);

    boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data);
}
