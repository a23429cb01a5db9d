package callback;

/** Answer of a CustomDialog: the confirm button calls Confirm. */
public interface ConfirmCallback {
    void Confirm(String text, int type_id);
}
