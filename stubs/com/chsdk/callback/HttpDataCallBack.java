/* Stand-in for the CaoHua vendor SDK's callback of a server request. */
package com.chsdk.callback;

public interface HttpDataCallBack {
	void HttpSuccess(String data);

	void HttpFail(int ErrorCode);
}
