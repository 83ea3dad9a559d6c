package utils;

public interface Disposable
{
    void dispose();
}
