package com.bytedance.pangrowthsdk.luckycat.api.basic;

import com.bytedance.pangrowthsdk.luckycat.api.basic.login.IAccountService;

/**
 * Stand-in for the red packet SDK's login service base class (outside SDK): the game SDK takes it.
 */
public abstract class AbsLoginService implements IAccountService {
}
