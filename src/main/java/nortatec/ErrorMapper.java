/*
 * Maps error codes 22 and 3328 to -3301 and passes every other code through unchanged.
 */
package nortatec;

public class ErrorMapper {

  public static int mapErrorCode(int errorCode) {
    switch (errorCode) {
      case 22:
      case 3328:
        return -3301;
      default:
        return errorCode;
    }
  }
}
