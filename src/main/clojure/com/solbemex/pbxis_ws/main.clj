(ns com.solbemex.pbxis-ws.main
  (:gen-class)
  (:import (com.sun.net.httpserver HttpServer HttpHandler)
           java.net.InetSocketAddress))

(defn -main [& [port]]
  (let [server (HttpServer/create (InetSocketAddress. (Integer/parseInt (or port "8080"))) 0)]
    (.createContext server "/stop"
      (reify HttpHandler
        (handle [_ exchange]
          (let [body (.getBytes "pbxis-ws stops\n")]
            (.sendResponseHeaders exchange 200 (alength body))
            (with-open [out (.getResponseBody exchange)] (.write out body)))
          (.stop server 0))))
    (.start server)))
