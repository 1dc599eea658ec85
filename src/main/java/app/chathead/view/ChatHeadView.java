package app.chathead.view;

/**
 * Receives whether the chat head switch should appear on.
 */
public interface ChatHeadView {
  void setChatHeadEnabled(boolean z);
}
