// Stand-in for an int consumer (consumers).
package consumers;

public interface IntConsumer {
    void accept(int value);
}
