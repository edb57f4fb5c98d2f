/*
 * Attribution categories whose int value is both persisted and used as a rank, higher winning.
 */
package app.tracking;

public enum UserType {
    Unknown(-1),
    Organic(0),
    Own(1),
    Buy(2);

    public int value;

    UserType(int value) {
        this.value = value;
    }
}
