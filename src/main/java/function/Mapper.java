package function;

public interface Mapper<A, B> {
    B map(A value);
}
