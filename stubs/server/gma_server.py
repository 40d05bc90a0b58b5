"""Stand-in for the app list server, which can't be had here. Usage: gma_server.py [PORT], 0 for any;
prints the port. action=returnListOfApps answers apps.json by "ordering", "{host}" made the request's
host; other actions get an error. Other paths serve the files here (the photos)."""
import json
import os
import sys
from functools import partial
from http.server import HTTPServer, SimpleHTTPRequestHandler
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(SimpleHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != "/FCMServer/gma_controller.php":
            return super().do_GET()
        action = parse_qs(url.query).get("action", [""])[0]
        if action != "returnListOfApps":
            return self.answer(400, {"error": "unknown action: " + action})
        with open(os.path.join(HERE, "apps.json")) as data:
            apps = json.loads(data.read().replace("{host}", self.headers.get("Host", "")))
        self.answer(200, sorted(apps, key=lambda app: app["ordering"]))

    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


server = HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080),
                    partial(Handler, directory=HERE))
print(server.server_port, flush=True)
server.serve_forever()
