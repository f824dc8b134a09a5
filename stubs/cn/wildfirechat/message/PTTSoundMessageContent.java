// Stand-in for the IM SDK (stubs/): a push-to-talk voice message.
package cn.wildfirechat.message;

public class PTTSoundMessageContent extends SoundMessageContent {

}
