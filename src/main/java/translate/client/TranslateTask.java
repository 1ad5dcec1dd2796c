/*
 * Runnable that translates text into the current locale's language through the client's blocking
 * stub, reporting to an optional callback.
 */
package translate.client;

import android.content.Context;
import android.text.TextUtils;

import locale.LocaleHelper;

import com.gitkb.go.translate.Translate;

import java.util.Locale;

public final class TranslateTask implements Runnable {
  public final TranslateClient client;
  public final Context context;
  public final String text;
  public final TranslateCallback callback;

  public TranslateTask(TranslateClient client, Context context, String text, TranslateCallback callback) {
    this.client = client;
    this.context = context;
    this.text = text;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // A null client throws NullPointerException here, outside the try, so it reaches the caller
    // rather than onFailure.
    client.getClass();
    try {
      Locale currLocale = LocaleHelper.getLocale(context);
      String lang = currLocale.getLanguage();
      Translate.TranslateTextRequest request = Translate.TranslateTextRequest.newBuilder()
        .setText(text)
        .setTarget(lang)
        .build();
      Translate.TranslateTextResponse reply = client.stub.translateText(request);
      // A null reply or empty text becomes "", which is reported as failure; an empty translation
      // calls onFailure, never onSuccess.
      String response = reply != null && !TextUtils.isEmpty(reply.getText()) ? reply.getText() : "";

      if (callback != null) {
        if (response.isEmpty()) {
          callback.onFailure();
        } else {
          callback.onSuccess(reply.getText());
        }
      }
    } catch (Exception ex) {
      if (callback != null) {
        callback.onFailure();
      }
    }
  }
}
