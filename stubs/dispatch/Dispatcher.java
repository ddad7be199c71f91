// Stand-in for a listener that receives items and updates by code (dispatch).
package dispatch;

import payload.Item;

public interface Dispatcher {
    void dispatchItem(int code, Item item);

    void dispatchUpdate(int code, Update update);
}
