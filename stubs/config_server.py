"""Stand-in for the config server: serves a folder over TLS on 127.0.0.1:443.

Every GET answers with the file as it is now (no 304), so a test may swap the served file.
Usage: python3 stubs/config_server.py <folder> <cert.pem> <key.pem>
"""
import functools
import http.server
import ssl
import sys

folder, cert, key = sys.argv[1:4]


class Handler(http.server.SimpleHTTPRequestHandler):
    def do_GET(self):
        del self.headers["If-Modified-Since"]
        super().do_GET()


server = http.server.ThreadingHTTPServer(("127.0.0.1", 443), functools.partial(Handler, directory=folder))
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(cert, key)
server.socket = context.wrap_socket(server.socket, server_side=True)
server.serve_forever()
