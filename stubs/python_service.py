#!/usr/bin/env python3
"""Stand-in for AiDA's Python AI service (not the real one, which cannot be had here).

Standard library only. It answers the calls that the Java back end makes (com.ai.da.python.PythonService
and ChatRobotServiceImpl) without any model:
  POST /attributeRetrieval  {sketch_urls, user_id}  -> {libraryUrls, sysFileUrlS}: asks the Java service's
                            /api/python/getLibraryByUserId and /api/python/getSysFileByLevel2Type and returns
                            the pictures of the clothes types of the sketches (a type is known when a library
                            or system picture has the same bytes as a sketch; otherwise every type), and every
                            system picture where none is of those types
  POST /design              {objects: [{basic: {save_name, ...}, items: [...]}]} -> writes a PNG at every
                            save_name (a copy of the first input picture, or a blank one), then answers
  POST /generatePrint       {paths} -> makes the print from its first input picture, stores it through the
                            Java service's /api/python/saveGeneratePicture and returns {url}
  POST /generateHighDesign  {design_url} -> likewise for the high-resolution design
  POST /chatStream          {user_id, session_id, message} -> streams the message back word by word
  POST /flush               {user_id, session_id} -> acknowledges the flush
Usage: python3 stubs/python_service.py [--port 5000] [--java-url http://127.0.0.1:8080]
"""
import argparse
import hashlib
import json
import os
import struct
import time
import urllib.parse
import urllib.request
import uuid
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

JAVA_URL = os.environ.get("AIDA_JAVA_URL", "http://127.0.0.1:8080")
CLOTHES = ["Outwear", "Dress", "Blouse", "Skirt", "Trousers"]


def blank_png(width=64, height=64):
    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)
    rows = b"".join(b"\x00" + b"\xff\xff\xff" * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def read_picture(path):
    if path and os.path.isfile(path):
        with open(path, "rb") as f:
            return f.read()
    return None


def java_get(api):
    with urllib.request.urlopen(JAVA_URL + api, timeout=60) as response:
        return json.loads(response.read())["data"]


def save_to_java(picture, operate_type):
    boundary = uuid.uuid4().hex
    body = (("--%s\r\nContent-Disposition: form-data; name=\"operateType\"\r\n\r\n%s\r\n" % (boundary, operate_type)).encode()
            + ("--%s\r\nContent-Disposition: form-data; name=\"file\"; filename=\"%s.png\"\r\n"
               "Content-Type: image/png\r\n\r\n" % (boundary, uuid.uuid4().hex)).encode()
            + picture + ("\r\n--%s--\r\n" % boundary).encode())
    request = urllib.request.Request(JAVA_URL + "/api/python/saveGeneratePicture", data=body, method="POST",
                                     headers={"Content-Type": "multipart/form-data; boundary=" + boundary})
    with urllib.request.urlopen(request, timeout=60) as response:
        answer = json.loads(response.read())
    if answer.get("code") != 200:
        raise RuntimeError(answer.get("msg"))
    return answer["data"]


def digest(path):
    picture = read_picture(path)
    return hashlib.sha1(picture).hexdigest() if picture is not None else None


def attribute_retrieval(param):
    library = java_get("/api/python/getLibraryByUserId?userId=%s" % urllib.parse.quote(str(param.get("user_id"))))
    sys_files = java_get("/api/python/getSysFileByLevel2Type")
    typed = [(t.capitalize(), url) for t, urls in library.items() for url in urls]
    typed += [(f.get("level2Type"), f.get("url")) for f in sys_files]
    sketches = {digest(url) for url in param.get("sketch_urls") or []} - {None}
    types = {t for t, url in typed if digest(url) in sketches} or set(CLOTHES)
    sys_urls = [f["url"] for f in sys_files if f.get("level2Type") in types] or [f["url"] for f in sys_files]
    return {"libraryUrls": [url for t, urls in library.items() if t.capitalize() in types for url in urls],
            "sysFileUrlS": sys_urls}


def design(param):
    for obj in param.get("objects") or []:
        picture = None
        for item in obj.get("items") or []:
            picture = read_picture(item.get("path") or item.get("body_path"))
            if picture is not None:
                break
        save_name = obj["basic"]["save_name"]
        os.makedirs(os.path.dirname(save_name), exist_ok=True)
        with open(save_name, "wb") as f:
            f.write(picture if picture is not None else blank_png())
    return {"code": 200}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        param = json.loads(self.rfile.read(length) or b"{}")
        try:
            if self.path == "/chatStream":
                return self.stream(param.get("message") or "")
            if self.path == "/attributeRetrieval":
                answer = attribute_retrieval(param)
            elif self.path == "/design":
                answer = design(param)
            elif self.path == "/generatePrint":
                paths = param.get("paths") or []
                picture = read_picture(paths[0] if paths else None) or blank_png()
                answer = {"url": save_to_java(picture, "generatePrint")}
            elif self.path == "/generateHighDesign":
                picture = read_picture(param.get("design_url")) or blank_png()
                answer = {"url": save_to_java(picture, "generateAdvancedDesign")}
            elif self.path == "/flush":
                answer = {"user_id": param.get("user_id"), "session_id": param.get("session_id"), "flushed": True}
            else:
                return self.reply(404, {"msg": "unknown api " + self.path})
        except Exception as e:  # the Java side logs the body of a failed call
            return self.reply(500, {"msg": str(e)})
        self.reply(200, answer)

    def reply(self, status, answer):
        body = json.dumps(answer).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def stream(self, message):
        self.send_response(200)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.end_headers()
        for word in message.split():
            self.wfile.write((word + " ").encode())
            self.wfile.flush()
            time.sleep(0.05)


def main():
    global JAVA_URL
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=int(os.environ.get("AIDA_PYTHON_PORT", "5000")))
    parser.add_argument("--java-url", default=JAVA_URL)
    args = parser.parse_args()
    JAVA_URL = args.java_url.rstrip("/")
    ThreadingHTTPServer(("127.0.0.1", args.port), Handler).serve_forever()


if __name__ == "__main__":
    main()
