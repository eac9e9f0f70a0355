package server;

/**
 * One endpoint of the back end's stand-in. It returns the answer: usually call.ok(..) / call.fail(..)
 * (the app's envelope), a JsonElement or a String sent as it is, a byte[] sent as a file (its type from
 * the path), or any other object, sent as its JSON.
 */
public interface Endpoint {

    Object answer(Call call) throws Exception;
}
