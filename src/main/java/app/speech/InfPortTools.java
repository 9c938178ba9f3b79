/*
 * Reads pushed announcement text aloud through one shared TextToSpeech engine. Text that arrives
 * before the engine finishes initialising is joined into pending, and onInit speaks it once the
 * engine reports success. After that, each call is queued behind any speech already playing.
 */
package app.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * 通知语音播报：用系统TextToSpeech读出推送的播报内容
 */
public class InfPortTools {

    private static InfPortTools instance;

    private final TextToSpeech tts;

    private boolean ready;

    private String pending;

    private InfPortTools(Context context) {
        // Building the engine on the application context keeps this long-lived singleton from
        // holding an Activity.
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready && pending != null) {
                    speak(pending);
                    pending = null;
                }
            }
        });
    }

    /**
     * Because the method is synchronized, concurrent first calls create only one engine; the
     * context passed on later calls is ignored.
     */
    public static synchronized InfPortTools getInstance(Context context) {
        if (instance == null) {
            instance = new InfPortTools(context);
        }
        return instance;
    }

    public void speak(String text) {
        if (text == null) {
            return;
        }
        if (!ready) {
            // 引擎未就绪时先记下，初始化完成后播报
            pending = pending == null ? text : pending + "\n" + text;
            return;
        }
        // QUEUE_ADD plays the text after anything already queued instead of cutting it off. The
        // text's hashCode serves as the utterance id, so equal texts share an id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }
}
