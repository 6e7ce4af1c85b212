package v2.utils;

/**
 * The v2 code's name for the app's utils.AnimationUtil; all members are inherited from it.
 */
public class AnimationUtil extends com.ralralio.qingpu.smarttools.utils.AnimationUtil {
}
