// Stand-in for the app's REST backend and Socket.IO chat server: starts both on 127.0.0.1.
package stub.backend;

final class Main {

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        int httpPort = 18080;
        int chatPort = 18081;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--http-port" -> httpPort = Integer.parseInt(args[i + 1]);
                case "--chat-port" -> chatPort = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        Store store = new Store();
        Http http = new Http(store);
        new Account(store).register(http);
        new People(store).register(http);
        new Forum(store).register(http);
        Chat chat = new Chat(store, httpPort);
        chat.register(http);
        try {
            http.start(httpPort);
            chat.start(chatPort);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.out.println("backend ready");
        System.out.flush();
    }
}
