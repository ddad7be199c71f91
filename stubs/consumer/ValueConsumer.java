// Stand-in for RxJava's Consumer (consumer.ValueConsumer): accepts each value.
package consumer;

public interface ValueConsumer {
    void accept(Object value);
}
