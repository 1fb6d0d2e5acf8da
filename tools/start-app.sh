#!/usr/bin/env bash
# Starts the app the way Android would, under Robolectric: builds, starts the bank server stand-in
# (stubs/) in the background on port 443 of the loopback address target/test-tls/hosts gives bank.example, launches the manifest's launcher activity, lets it
# settle, and writes target/start-screen.png and target/start-screen.txt (the visible texts).
# The stand-in keeps running afterwards; stop it with: kill $(cat target/stand-in.pid)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
[ -f target/stand-in.pid ] && kill "$(cat target/stand-in.pid)" 2>/dev/null || true
java -cp "target/test-classes:$(cat target/test-cp.txt)" -Djdk.net.hosts.file=target/test-tls/hosts -Dbank.keystore=target/test-tls/server.p12 \
  -Dbank.data=stubs/bank-data.json ${BANK_MAINTENANCE:+-Dbank.maintenance=$BANK_MAINTENANCE} \
  bankstandin.BankStandIn > target/stand-in.log 2>&1 &
echo $! > target/stand-in.pid
sleep 2
mvn -B -q surefire:test -Dtest=AppStartTest -Dbank.external=true
echo "Screenshot: target/start-screen.png; texts: target/start-screen.txt; stand-in log: target/stand-in.log"
cat target/start-screen.txt
