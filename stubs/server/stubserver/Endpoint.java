// Part of the stand-in for the mall's server, used by the tests and the start driver.
package stubserver;

/** One server path: takes the request, returns the answer envelope (build it with {@link Reply}). */
@FunctionalInterface
public interface Endpoint {
    Object handle(Req req);
}
