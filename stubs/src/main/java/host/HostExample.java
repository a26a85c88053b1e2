// Stands in for Forge's loader and a player: the host example that loads super_tnt into a flat world.
package host;

public class HostExample {
    public static void main(String[] args) {
        System.out.println("host: not ready");
    }
}
