/*
 * Checks SDK parameters before use and returns 0 when they are valid, or else a nonzero code for
 * the first check that failed; null inputs get their own codes.
 */
package nortatec;

import android.content.Context;

import org.jaltavia.sdk.BRTCDef;

public class ParamValidator {

  /**
   * Between 1 and 64 characters from the listed set, e.g. "user01" passes and "user 01" fails
   * because of the space.
   */
  private static final String USER_ID_PATTERN = "^[a-z0-9A-Z-_]{1,64}$";
  private static final String SIGN_PATTERN = "^-?\\d+$";

  public static int validateParams(BRTCDef.BRTCParams params) {
    if (params == null) {
      return -3316;
    }
    int invalidReason = params.isValid();
    if (invalidReason != 0) {
      return invalidReason;
    }
    if (!params.userId.matches(USER_ID_PATTERN)) {
      return -3319;
    }
    // Rejects a sign made only of an optional minus and digits, such as "12345" or "-7".
    if (params.sign.matches(SIGN_PATTERN)) {
      return -3320;
    }
    return params.isValid();
  }

  /**
   * Null and a pattern mismatch both give -3319, the same code validateParams uses for a bad user
   * id.
   */
  public static int validateUserId(String userId) {
    if (userId == null) {
      return -3319;
    }
    if (!userId.matches(USER_ID_PATTERN)) {
      return -3319;
    }
    return 0;
  }

  public static int validateQosParam(BRTCDef.BRTCNetworkQosParam param) {
    if (param == null) {
      return -4001;
    }
    if (param.preference == null) {
      return -4002;
    }
    return 0;
  }

  public static int validateRenderParams(BRTCDef.BRTCRenderParams params) {
    if (params == null) {
      return -5001;
    }
    if (params.rotation == null || params.mirrorType == null || params.fillMode == null) {
      return -5002;
    }
    return 0;
  }

  public static int validateContext(Context context) {
    if (context == null) {
      return -1;
    }
    return 0;
  }
}
