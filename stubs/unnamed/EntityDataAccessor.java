// Stand-in for the host engine's EntityDataAccessor class: the key of one synced value.
package unnamed;

public record EntityDataAccessor<T>(int id) {
}
