/* Stand-in for the CaoHua vendor SDK's pay callback. */
package com.chsdk.callback;

import com.chsdk.entity.PayOrderEntity;

public interface UserPayCallBack {
	void PaySuccess(PayOrderEntity pEntity);
}
