package translate.client;

/** Hears the result of a TranslateTask. */
public interface TranslateCallback {
  void onSuccess(String text);

  void onFailure();
}
