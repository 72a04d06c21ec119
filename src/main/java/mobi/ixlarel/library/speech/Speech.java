/*
 * Wraps a TextToSpeech engine. The constructor starts the engine with this object as its init
 * listener, onInit picks the language once the engine reports back, and speak queues text at the
 * volume last chosen.
 */
package mobi.ixlarel.library.speech;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Speaks through TextToSpeech in the device's language at the chosen volume. */
public class Speech implements TextToSpeech.OnInitListener {

    public enum VOLUME {
        Low, Medium, High
    }

    public interface SpeechListener {
        void onReady(boolean ready);
    }

    private final TextToSpeech _tts;
    private final SpeechListener _listener;
    private Locale _language;
    private float _volume = 0.7f;

    public Speech(Context context, SpeechListener listener) {
        _listener = listener;
        _tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        // On any status other than success the listener hears false, and _language stays null.
        boolean ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            _language = Locale.getDefault();
            // setLanguage reports a missing or unsupported language with a code below
            // LANG_AVAILABLE.
            if (_tts.setLanguage(_language) < TextToSpeech.LANG_AVAILABLE) {   // no voice for the device's language: speak English
                _language = Locale.ENGLISH;
                _tts.setLanguage(_language);
            }
        }
        _listener.onReady(ready);
    }

    public void setVolume(VOLUME volume) {
        // Medium, and also a null volume, fall through to 0.7.
        _volume = volume == VOLUME.High ? 1.0f : volume == VOLUME.Low ? 0.4f : 0.7f;
    }

    public void speak(String text) {
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, _volume);
        // QUEUE_ADD plays the text after anything already queued, and the text also serves as its
        // utterance ID.
        _tts.speak(text, TextToSpeech.QUEUE_ADD, params, text);
    }

    /** The language spoken, null before the engine is ready. */
    public Locale getLanguage() {
        return _language;
    }

    public void destroy() {
        _tts.shutdown();
    }
}
