package example;

/**
 * The caller's part: checks one record or document of each part and prints what the checks report.
 */
public class Example {

    public static void main(String[] args) throws Exception {
    }
}
