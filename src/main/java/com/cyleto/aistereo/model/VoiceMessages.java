/*
 * Maps recognizer error codes to message resources and picks a random hint for when nothing was
 * understood.
 */
package com.cyleto.aistereo.model;

import com.cyleto.aistereo.R;

import java.util.Random;

public class VoiceMessages {
    /**
     * subCode matters only for errorType 3: for example (3, 3101) gives no-talk and (3, 3000)
     * gives mic-unwork, while type 5 or 8 falls to the default mic-unwork.
     */
    public static int getErrorStringRes(int errorType,int subCode){
        // Every switch branch reassigns this, so the initial value is never returned.
        int stringRes = R.string.speaker_error_no_talk;
        switch (errorType){
            case 1:
                stringRes=R.string.speaker_error_net_timeout;
                break;
            case 2:
                stringRes=R.string.speaker_error_net_unwork;
                break;
            case 3:
                stringRes = R.string.speaker_error_mic_unwork;
                // 这两个子错误码按未说话处理
                if(subCode==3101||subCode==3102){
                    stringRes = R.string.speaker_error_no_talk;
                }
                break;
            case 4:
                stringRes = R.string.speaker_error_licence_unwork;
                break;
            case 6:
                stringRes=R.string.speaker_error_speaker_timeout;
                break;
            case 7:
                stringRes=R.string.speaker_error_no_talk;
                break;
            case 9:
                stringRes=R.string.speaker_error_no_record_permission;
                break;
            default:
                stringRes = R.string.speaker_error_mic_unwork;
                break;
        }
        return stringRes;
    }
    public static String randomNoTalkHint(){
        String[] prompt= new String[]{
                "我不明白，你可以试试说‘我想听周杰伦的歌’",
                "我不明白，你可以试试说‘明天天气怎么样’",
                "我不明白，你可以试试说‘讲个笑话’",
                "我不明白，你可以试试说‘讲个故事’"
        };
        // A new Random on each call picks one of the four hints with equal chance.
        return prompt[new Random().nextInt(prompt.length)];
    }
}
