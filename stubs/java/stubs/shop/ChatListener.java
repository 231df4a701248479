/*
 * Stand-in for the shop's HTTP API server: the hook through which it hands the shop admin's chat
 * replies to a realtime (Pusher) stand-in.
 */
package stubs.shop;

/**
 * Registered with {@link ShopServer#setChatListener(ChatListener)}; called on the server's thread
 * each time POST /api/admin/chat-reply stores an admin message.
 */
public interface ChatListener {
    /**
     * @param chatId        the user's chat id; the app listens on channel "private-chat." + chatId
     * @param jsonEventData {"user":"admin","message":{"message":"<text>","time":<epoch millis>}}
     */
    void onAdminReply(int chatId, String jsonEventData);
}
