// Stand-in for Agora RTM 1.x ResultCallback: the outcome of an RTM request.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
