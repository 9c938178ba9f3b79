/*
 * Speaks text aloud through one shared TextToSpeech engine. getInstance creates it once, onInit
 * records whether the engine started, and announce speaks only after a successful start.
 */
package port.codes;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * 应用内语音播报：把通知文字朗读给司机。
 */
public class InAppMessenger implements TextToSpeech.OnInitListener {

    private static InAppMessenger instance = null;

    private final TextToSpeech speech;
    private boolean ready = false;

    private InAppMessenger(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        speech = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static synchronized InAppMessenger getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessenger(context);
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
    }

    /**
     * 播报一段文字；语音引擎未就绪时不播报
     */
    public void announce(String text) {
        if (ready) {
            // QUEUE_ADD queues behind speech in progress rather than cutting it off; the text
            // doubles as utterance id. Text sent before init succeeds is dropped, not queued.
            speech.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        }
    }
}
