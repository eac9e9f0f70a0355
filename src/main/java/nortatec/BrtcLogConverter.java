/*
 * Static helpers that translate between the SDK's log level enum, a log severity and the log
 * utility's level, pairing enum entries by ordinal position.
 */
package nortatec;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;

import org.jaltavia.sdk.BRTCDef;

public final class BrtcLogConverter {

  /**
   * The constructor throws, so the class cannot be instantiated, not even through reflection.
   */
  private BrtcLogConverter() {
    throw new IllegalStateException("LogConverter class");
  }

  /**
   * Compares levels by ordinal: info, warning and error pass for any level whose ordinal is at
   * most that of the matching threshold level, verbose passes only at exactly the verbose level,
   * and any other severity returns false.
   */
  public static boolean isLoggable(BRTCDef.BRTCLogLevel level, Logging.Severity severity) {
    switch (severity) {
      case LS_VERBOSE:
        return level.equals(BRTCDef.BRTCLogLevel.BRTCLogLevelVerbose);
      case LS_INFO:
        return (level.ordinal() <= BRTCDef.BRTCLogLevel.BRTCLogLevelInfo.ordinal());
      case LS_WARNING:
        return (level.ordinal() <= BRTCDef.BRTCLogLevel.BRTCLogLevelWarn.ordinal());
      case LS_ERROR:
        return (level.ordinal() <= BRTCDef.BRTCLogLevel.BRTCLogLevelFatal.ordinal());
      default:
        return false;
    }
  }

  public static BRTCDef.BRTCLogLevel levelFromIndex(int index) {
    // Out-of-range indices are clamped rather than rejected, so -5 gives the first level and any
    // index past the end gives the last.
    index = Math.min(Math.max(0, index), BRTCDef.BRTCLogLevel.values().length - 1);
    return BRTCDef.BRTCLogLevel.values()[index];
  }

  public static BRTCDef.BRTCLogLevel toBrtcLogLevel(LogUtil.LogUtilLevel level) {
    // Matches the two enums by ordinal, so both must list their levels in the same order; if no
    // ordinal matches, the none level is returned.
    for (BRTCDef.BRTCLogLevel enumColor : BRTCDef.BRTCLogLevel.values()) {
      if (enumColor.ordinal() == level.ordinal()) {
        return enumColor;
      }
    }
    return BRTCDef.BRTCLogLevel.BRTCLogLevelNone;
  }

  public static LogUtil.LogUtilLevel toLogUtilLevel(BRTCDef.BRTCLogLevel level) {
    return LogUtil.intToLogUtilLevel(level.ordinal());
  }
}
