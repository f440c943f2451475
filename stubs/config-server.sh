#!/usr/bin/env bash
# Stand-in for the config server (https://config.example): copies stubs/www to <dir>/www, makes a
# self-signed certificate for config.example with a trust store, a hosts file mapping
# config.example to 127.0.0.1, and (re)starts config_server.py on 127.0.0.1:443 (root may bind it).
# The test JVM reads <dir>/hosts and <dir>/truststore.p12 (see the surefire argLine in pom.xml).
# Usage: bash stubs/config-server.sh <dir>
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
dir=$(mkdir -p "$1" && cd "$1" && pwd)
pkill -f "stubs/config_server.py" && sleep 0.5 || true
rm -rf "$dir/www" && cp -r "$here/www" "$dir/www"
echo "127.0.0.1 config.example" > "$dir/hosts"
if [ ! -f "$dir/truststore.p12" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 30 -keyout "$dir/key.pem" -out "$dir/cert.pem" \
    -subj /CN=config.example -addext subjectAltName=DNS:config.example 2>/dev/null
  keytool -importcert -noprompt -alias config.example -file "$dir/cert.pem" -storetype PKCS12 \
    -keystore "$dir/truststore.p12" -storepass changeit >/dev/null
fi
setsid nohup python3 "$here/config_server.py" "$dir/www" "$dir/cert.pem" "$dir/key.pem" \
  > "$dir/server.log" 2>&1 < /dev/null &
for _ in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && exit 0
  sleep 0.1
done
echo "config server did not start:" >&2; cat "$dir/server.log" >&2; exit 1
